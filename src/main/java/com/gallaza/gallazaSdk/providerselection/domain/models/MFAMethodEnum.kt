package com.gallaza.gallazaSdk.providerselection.domain.models

/**
 * The MFA challenge types of the utility-provider login. value is the challenge string the
 * server sends (and the method name sent back on submit); guess: the constant's own name.
 */
enum class MFAMethodEnum(val value: String) {
    ONE_TIME_CODE("ONE_TIME_CODE"),
    QUESTION("QUESTION"),
    NOTIFICATION("NOTIFICATION"),
    PASS_CODE("PASS_CODE"),
    CAPTCHA("CAPTCHA"),
    MFA_RESPONSE_CODE_METHOD("MFA_RESPONSE_CODE_METHOD"),
}
