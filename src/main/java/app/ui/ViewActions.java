package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** What a tap on a choice row does to the row's view before the row changes. */
public final class ViewActions {
    private ViewActions() {
    }

    /** Hides the soft keyboard of the view's window (an open comment's input) with the flag's flags. */
    public static void apply(View view, ViewFlag flag) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), flag.flags);
        }
    }
}
