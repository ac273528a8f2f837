// Stand-in for Play services cloud messaging's executors (play-services-cloud-messaging, not served).
package rpc;

import java.util.concurrent.Executor;

public final class RpcExecutors {
    private RpcExecutors() {
    }

    /** Runs each task on the thread that hands it over. */
    public static final Executor DIRECT = Runnable::run;
}
