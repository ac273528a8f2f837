package app.view.extensions;

import android.view.View;
import android.view.WindowInsetsController;

/**
 * Shows and hides system bars through a WindowInsetsController (API 30+): the given one, or the
 * one of view's window when none is given.
 */
public final class InsetsControl {
    public View view;
    public WindowInsetsController controller;
    public final int behavior;

    public InsetsControl(View view, int behavior) {
        this.view = view;
        this.behavior = behavior;
    }

    private WindowInsetsController controller() {
        if (controller != null) {
            return controller;
        }
        return view == null ? null : view.getWindowInsetsController();
    }

    public void show(int types) {
        WindowInsetsController target = controller();
        if (target != null) {
            target.show(types);
        }
    }

    public void hide(int types) {
        WindowInsetsController target = controller();
        if (target != null) {
            target.hide(types);
        }
    }
}
