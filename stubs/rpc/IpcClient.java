// Stand-in for Play services cloud messaging's MessengerIpcClient (play-services-cloud-messaging, not served): one per process; the service it binds is absent here.
package rpc;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class IpcClient {
    private static IpcClient instance;

    public final Context context;
    /** The id the next request takes; callers read and increment it under this client's lock. */
    public int nextRequestId = 1;

    private IpcClient(Context context) {
        this.context = context;
    }

    public static synchronized IpcClient getInstance(Context context) {
        if (instance == null) {
            instance = new IpcClient(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** Sends the request; with no Play services messenger to bind, it fails as the real one does. */
    public Task<Bundle> send(IpcRequest request) {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
