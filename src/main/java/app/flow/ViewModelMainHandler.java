/*
 * Pairs a GallazaViewModel with a Handler on the main looper, so runnables posted through it
 * execute on the UI thread.
 */
package app.flow;

import android.os.Handler;
import android.os.Looper;
import app.gallaza.ui.GallazaViewModel;

public final class ViewModelMainHandler {
    public final Handler mainHandler;
    public final GallazaViewModel viewModel;

    public ViewModelMainHandler(GallazaViewModel viewModel) {
        Handler handler = new Handler(Looper.getMainLooper());
        this.viewModel = viewModel;
        this.mainHandler = handler;
    }
}
