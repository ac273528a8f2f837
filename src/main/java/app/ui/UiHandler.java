package app.ui;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler on the main thread for a view model's UI work; {@code kind} tells its owners apart (0:
 * the liveness view model).
 */
public final class UiHandler extends Handler {
    public final int kind;

    public UiHandler(int kind) {
        super(Looper.getMainLooper());
        this.kind = kind;
    }
}
