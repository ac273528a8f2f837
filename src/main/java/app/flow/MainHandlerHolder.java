package app.flow;

import android.os.Handler;
import android.os.Looper;
import app.ui.FlowViewModel;

/**
 * Work posted to this handler runs on the main thread, whichever thread constructs it.
 */
public final class MainHandlerHolder {
    public final Handler mainHandler;
    public final FlowViewModel viewModel;

    public MainHandlerHolder(FlowViewModel viewModel) {
        Handler handler = new Handler(Looper.getMainLooper());
        this.viewModel = viewModel;
        this.mainHandler = handler;
    }
}
