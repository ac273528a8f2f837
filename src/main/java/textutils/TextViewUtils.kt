package textutils

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.text.HtmlCompat

/** Shows the survey's formatted texts. */
object TextViewUtils {
    /** Sets the text's HTML (bold, links ...) on the view, its links clickable; hides the view when there is none. */
    @JvmStatic
    fun setFormattedText(view: TextView, text: String?) {
        view.text = HtmlCompat.fromHtml(text.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)
        view.movementMethod = LinkMovementMethod.getInstance()
        view.visibility = if (text.isNullOrBlank()) android.view.View.GONE else android.view.View.VISIBLE
    }
}
