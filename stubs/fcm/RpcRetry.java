// Stand-in for Play services cloud messaging's Rpc retry continuation (play-services-cloud-messaging, not served).
package fcm;

import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import rpc.RpcClient;

/**
 * Continues a request sent through {@link RpcClient}. A reply that asks for the messenger channel
 * ("google.messenger") is sent once more; any other reply or failure is passed on as it is.
 */
public class RpcRetry implements Continuation<Bundle, Task<Bundle>> {
    private final RpcClient client;
    private final Bundle request;
    private final int kind;

    public RpcRetry(RpcClient client, Bundle request, int kind) {
        this.client = client;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Task<Bundle> then(Task<Bundle> task) {
        if (task.isSuccessful() && task.getResult() != null && task.getResult().containsKey("google.messenger")) {
            return client.start(request);
        }
        return task;
    }
}
