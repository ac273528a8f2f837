package app.privacy

/** What the privacy policy screen's controls do; the screen itself decides (see PrivacyPolicyClickListener). */
interface PrivacyPolicyHost {
    /** kind: 0 close, 1 accept, 2 section (language selection), 3 info. */
    fun onPrivacyPolicyClick(kind: Int)
}
