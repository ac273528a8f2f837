package app.dispatch;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.TimeoutException;

/** The timeout step of a surface-list request: fails and cancels the request if it is still running. */
public final class SurfaceListTimeout {
    private SurfaceListTimeout() {
    }

    public static void c(ListenableFuture<?> future, CallbackToFutureAdapter.Completer<?> completer, long timeoutMs) {
        if (!future.isDone()) {
            completer.setException(new TimeoutException("Cannot complete surfaceList within " + timeoutMs));
            future.cancel(true);
        }
    }
}
