// Stand-in for Play Billing's internal helper (com.google.android.gms.internal.play_billing; not served by Maven Central).
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/** Reads billing responses from intents and logs billing warnings. */
public final class p_2 {
    private p_2() {
    }

    /** A billing response: b is its response code (6, ERROR, when the intent carries none). */
    public static final class Response {
        public final int b;
        public final String c;

        Response(int code, String message) {
            this.b = code;
            this.c = message;
        }
    }

    public static Response b(Intent intent, String tag) {
        if (intent == null) {
            e(tag, "Got null intent!");
            return new Response(6, "An internal error occurred.");
        }
        Bundle extras = intent.getExtras();
        if (extras == null || !extras.containsKey("RESPONSE_CODE")) {
            return new Response(6, "");
        }
        return new Response(extras.getInt("RESPONSE_CODE"), extras.getString("DEBUG_MESSAGE", ""));
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }
}
