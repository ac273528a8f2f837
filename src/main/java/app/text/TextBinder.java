package app.text;

import android.widget.TextView;

/** Sets a text view's text; a null view is left alone. */
public final class TextBinder {
    private TextBinder() {
    }

    public static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }
}
