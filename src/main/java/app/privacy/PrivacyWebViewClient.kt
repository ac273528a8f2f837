package app.privacy

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.gallaza.gallazaSdk.R

/**
 * The privacy policy's page client: once the policy page has loaded, the screen's loading
 * animation and spinner are hidden; links in the policy open in the browser.
 */
class PrivacyWebViewClient(@JvmField val fragment: Fragment) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        val root = fragment.view ?: return
        root.findViewById<View>(R.id.animationView)?.visibility = View.GONE
        root.findViewById<View>(R.id.spin_kit_privacy_policy)?.visibility = View.GONE
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val context = fragment.context ?: return false
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString())))
        return true
    }
}
