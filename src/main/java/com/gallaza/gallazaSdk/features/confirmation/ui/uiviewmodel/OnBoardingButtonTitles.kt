/*
 * Button labels for the disabled and enabled states, both kept as plain Strings.
 */
package com.gallaza.gallazaSdk.features.confirmation.ui.uiviewmodel

internal data class OnBoardingButtonTitles(
        val disabledButtonTitle: String,
        val enabledButtonTitle: String
)
