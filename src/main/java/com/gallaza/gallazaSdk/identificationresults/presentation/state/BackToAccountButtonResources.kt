/*
 * Describes a back-to-account button as either hidden, or visible with a title and a click action.
 */
package com.gallaza.gallazaSdk.identificationresults.presentation.state

sealed class BackToAccountButtonResources {
    object Hidden : BackToAccountButtonResources()
    data class Visible(val title : String, val buttonAction : () -> Unit) : BackToAccountButtonResources()
}
