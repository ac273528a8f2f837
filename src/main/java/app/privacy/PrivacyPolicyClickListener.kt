package app.privacy

import android.view.View

/**
 * The privacy policy screen's click listeners, told apart by kind: 0 close, 1 accept, 2 section
 * (language selection), 3 info. Each passes the click to the screen.
 */
class PrivacyPolicyClickListener(
    @JvmField val fragment: Any?,
    @JvmField val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        (fragment as PrivacyPolicyHost).onPrivacyPolicyClick(kind)
    }
}
