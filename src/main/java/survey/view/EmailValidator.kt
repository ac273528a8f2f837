package survey.view

import android.content.Context
import android.telephony.TelephonyManager
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

/**
 * Checks the questionnaire's phone answers. A number is valid when libphonenumber accepts it,
 * read either in international form or in the region of the device (SIM, then network, then
 * locale).
 */
object EmailValidator {
    @JvmStatic
    fun isValid(text: CharSequence?, context: Context?): Boolean {
        val value = text?.toString()?.trim().orEmpty()
        if (value.isEmpty()) return false
        val util = PhoneNumberUtil.getInstance()
        return try {
            util.isValidNumber(util.parse(value, region(context)))
        } catch (e: NumberParseException) {
            false
        }
    }

    /** Drops the spaces around list entries, so "a, b ,c" reads as "a,b,c". */
    @JvmStatic
    fun normalize(text: String?): String =
        text.orEmpty().split(",").joinToString(",") { it.trim() }

    private fun region(context: Context?): String {
        val telephony = context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val country = telephony?.simCountryIso?.takeIf { it.isNotEmpty() }
            ?: telephony?.networkCountryIso?.takeIf { it.isNotEmpty() }
            ?: Locale.getDefault().country
        return country.uppercase(Locale.ROOT)
    }
}
