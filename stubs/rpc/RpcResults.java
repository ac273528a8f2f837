// Stand-in for Play services cloud messaging's reply handling (play-services-cloud-messaging, not served).
package rpc;

import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;

public final class RpcResults {
    private RpcResults() {
    }

    /** The reply's "data" bundle when it has one, otherwise the reply itself; a failed task passes its failure on. */
    public static final Continuation<Bundle, Bundle> UNWRAP = task -> {
        Bundle reply = task.getResult();
        if (reply != null && reply.containsKey("data")) {
            return reply.getBundle("data");
        }
        return reply;
    };
}
