/*
 * Holds video progress in a Compose MutableState, so composables that read it recompose when it
 * changes.
 */
package com.gallaza.gallazaSdk.features.confirmation.ui.uiviewmodel

import androidx.compose.runtime.MutableState

internal data class CameraOnBoardingVideoResources (
        val videoProgress: MutableState<Float>
)
