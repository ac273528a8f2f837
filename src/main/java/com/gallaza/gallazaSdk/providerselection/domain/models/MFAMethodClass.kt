package com.gallaza.gallazaSdk.providerselection.domain.models

/**
 * One way of receiving an MFA code, as listed in the method-selection spinner. hint is matched
 * against the server's code-receiving options; titleRes names the row's text (null: titleString).
 */
sealed class MFAMethodClass(val hint: String, val titleRes: Int?, val method: MFAMethodEnum) {
    /** The row text: the string resource when there is one, else the raw option. */
    open fun title(resolve: (Int) -> String): String = titleRes?.let(resolve) ?: hint
}

/** A security question method. */
class MFAMethodSecurityQuestion(hint: String, titleRes: Int?, method: MFAMethodEnum) :
    MFAMethodClass(hint, titleRes, method)

/** A code (password) method. */
class MFAMethodCode(hint: String, titleRes: Int?, method: MFAMethodEnum) :
    MFAMethodClass(hint, titleRes, method)

/** Any other option, carrying the option's own text. */
class MFAMethodGeneral(hint: String, titleRes: Int?, val titleString: String, method: MFAMethodEnum) :
    MFAMethodClass(hint, titleRes, method) {
    override fun title(resolve: (Int) -> String): String = titleRes?.let(resolve) ?: titleString
}
