package survey.view;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

/**
 * Checks the questionnaire's phone answers. A number is valid when libphonenumber accepts it, read
 * either in international form or in the region of the device (SIM, then network, then locale).
 */
public final class EmailValidator {
    private EmailValidator() {
    }

    public static boolean isValid(CharSequence text, Context context) {
        String value = text != null ? text.toString().trim() : "";
        if (value.isEmpty()) {
            return false;
        }
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            return util.isValidNumber(util.parse(value, region(context)));
        } catch (NumberParseException e) {
            return false;
        }
    }

    /** Drops the spaces around list entries, so "a, b ,c" reads as "a,b,c". */
    public static String normalize(String text) {
        if (text == null) {
            return "";
        }
        String[] parts = text.split(",", -1);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                builder.append(',');
            }
            builder.append(parts[i].trim());
        }
        return builder.toString();
    }

    private static String region(Context context) {
        TelephonyManager telephony = context != null
                ? (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE) : null;
        String country = null;
        if (telephony != null) {
            country = telephony.getSimCountryIso();
            if (country == null || country.isEmpty()) {
                country = telephony.getNetworkCountryIso();
            }
        }
        if (country == null || country.isEmpty()) {
            country = Locale.getDefault().getCountry();
        }
        return country.toUpperCase(Locale.ROOT);
    }
}
