/*
 * Pairs a GallazaViewModel with a Handler on the main looper, so work posted through the handler
 * runs on the UI thread.
 */
package app.flow;

import android.os.Handler;
import android.os.Looper;
import app.gallaza.ui.GallazaViewModel;

public final class MainHandlerHolder {
    public final Handler mainHandler;
    public final GallazaViewModel viewModel;

    public MainHandlerHolder(GallazaViewModel viewModel) {
        Handler handler = new Handler(Looper.getMainLooper());
        this.viewModel = viewModel;
        this.mainHandler = handler;
    }
}
