// Stand-in for Play services cloud messaging's request to the messenger service (play-services-cloud-messaging, not served).
package rpc;

import android.os.Bundle;

public class IpcRequest {
    public final int requestId;
    public final int what;
    public final Bundle data;
    /** 1 when the request expects a reply. */
    public final int expectsReply;

    public IpcRequest(int requestId, int what, Bundle data, int expectsReply) {
        this.requestId = requestId;
        this.what = what;
        this.data = data;
        this.expectsReply = expectsReply;
    }
}
