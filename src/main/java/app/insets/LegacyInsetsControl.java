package app.insets;

import android.view.View;

/** Shows and hides system bars before API 30, through the view's system UI visibility flags. */
public final class LegacyInsetsControl {
    public final View view;
    public final int behavior;

    public LegacyInsetsControl(View view, int behavior) {
        this.view = view;
        this.behavior = behavior;
    }

    @SuppressWarnings("deprecation")
    public void show(int flags) {
        view.setSystemUiVisibility(view.getSystemUiVisibility() & ~flags);
    }

    @SuppressWarnings("deprecation")
    public void hide(int flags) {
        view.setSystemUiVisibility(view.getSystemUiVisibility() | flags);
    }
}
