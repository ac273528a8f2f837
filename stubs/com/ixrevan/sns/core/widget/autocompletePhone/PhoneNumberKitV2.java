package com.ixrevan.sns.core.widget.autocompletePhone;

import android.view.View;
import java.util.List;

/** Stand-in for the second identity SDK's (com.ixrevan.sns, vendor, not served) phone number field: only the members this tree's merged dispatchers call; the vendor's handling is not here. */
public class PhoneNumberKitV2 {
    /** Click on the country picker of the phone field. */
    public static void a(List<?> countries, List<?> shown, PhoneNumberKitV2 owner, View view) {
    }
}
