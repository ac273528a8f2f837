// Stand-in for Play Billing's proxy activity (com.android.billingclient; Play Billing is not served by Maven Central).
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

/** The activity that shows a billing dialog; o receives the billing response when the dialog ends. */
public class ProxyBillingActivity extends Activity {
    public ResultReceiver o;
}
