// Stand-in for Play services cloud messaging's Rpc (play-services-cloud-messaging, not served): sends a registration request to Play services, which is absent here.
package rpc;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class RpcClient {
    public final Context context;
    public final Metadata metadata;

    public RpcClient(Context context) {
        this.context = context;
        this.metadata = new Metadata(context);
    }

    /** Sends the request; without a Play services service to bind, it fails as the real one does. */
    public Task<Bundle> start(Bundle request) {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    /** Stand-in for cloud messaging's Metadata: the installed Play services package. */
    public static class Metadata {
        private final Context context;

        public Metadata(Context context) {
            this.context = context;
        }

        /** Play services' version code, or -1 when it is not installed. */
        public int versionCode() {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
                return info.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                return -1;
            }
        }

        /** 0 when no Play services package can take the request, 1 otherwise. */
        public int implementationType() {
            return versionCode() < 0 ? 0 : 1;
        }
    }
}
