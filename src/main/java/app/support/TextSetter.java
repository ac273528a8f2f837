package app.support;

import android.view.View;
import android.widget.TextView;

/** Puts a text into a view, hiding the view when there is no text. */
public final class TextSetter {
    private TextSetter() {
    }

    public static void set(TextView view, String text) {
        if (view == null) {
            return;
        }
        if (text == null || text.isEmpty()) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setText(text);
    }
}
