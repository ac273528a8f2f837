package activityhandlers

/**
 * The main activity's navigation observer for the MFA and NFC screens: the same class as
 * app.flow.MfaFragmentHandler (kinds 0 captcha, 1 general, 2 method selection, 3 NFC reading,
 * 4 NFC reading timeout).
 */
typealias NavigationStepAction = app.flow.MfaFragmentHandler
