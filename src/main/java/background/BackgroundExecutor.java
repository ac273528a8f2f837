/*
 * Runs submitted tasks one at a time on a single worker thread that is created on first use and
 * shut down when the host activity is destroyed.
 */
package background;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Executor;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import app.gallaza.ui.GallazaViewModelContract;

/**
 * Runs the identification session's background work, one task after another, off the main
 * thread (set on the session by ProviderFactory2 type 9).
 */
public final class BackgroundExecutor implements Executor {
    public final AppCompatActivity host;
    public final GallazaViewModelContract viewModel;
    private ExecutorService worker;

    public BackgroundExecutor(AppCompatActivity host, GallazaViewModelContract viewModel) {
        this.host = host;
        this.viewModel = viewModel;
        host.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                shutdownWorker();
            }
        });
    }

    /**
     * Shutdown lets queued tasks finish but takes no new ones; clearing the field means a later
     * execute starts a fresh thread.
     */
    private synchronized void shutdownWorker() {
        if (worker != null) {
            worker.shutdown();
            worker = null;
        }
    }

    @Override
    public synchronized void execute(Runnable task) {
        // Created lazily, and again after a shutdown; synchronized with shutdownWorker so no task
        // reaches a cleared executor.
        if (worker == null) {
            worker = Executors.newSingleThreadExecutor();
        }
        worker.execute(task);
    }
}
