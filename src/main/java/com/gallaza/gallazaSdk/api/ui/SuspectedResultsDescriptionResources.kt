/*
 * Bundles description text, a support email address and a click callback together.
 */
package com.gallaza.gallazaSdk.api.ui

data class SuspectedResultsDescriptionResources(val description: String, val supportEmail: String, val onClickAction: () -> Unit)
