package app.view;

import android.view.View;

/** View helpers of the results screen. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Acts as if the user pressed the view (the continue button proceeds without a dialog). */
    public static void proceed(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            view.performClick();
        }
    }
}
