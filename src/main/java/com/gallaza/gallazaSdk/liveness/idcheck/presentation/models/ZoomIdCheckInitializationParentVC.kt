/*
 * Names five screens, from DocumentsSelection to CountrySelection, as initialization parents.
 */
package com.gallaza.gallazaSdk.liveness.idcheck.presentation.models

enum class ZoomIdCheckInitializationParentVC {
    DocumentsSelection,
    IdentificationResults,
    SplashScreen,
    ConfirmationView,
    CountrySelection
}
