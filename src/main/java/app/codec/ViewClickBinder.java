package app.codec;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Click binding that the screens and dialogs share: the listener becomes the view's click
 * listener. The Java callers hand over a one-argument function (a Lambda taking the clicked View,
 * as DialogFactory and the questionnaire handlers are), the Kotlin ones a listener or a lambda.
 * The other names below are the ones some screens call it by.
 */
public final class ViewClickBinder {
    private ViewClickBinder() {
    }

    public static void bind(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void bind(View view, Function1 action) {
        view.setOnClickListener(clicked -> action.invoke(clicked));
    }

    public static void setOnClick(View view, Function1 action) {
        bind(view, action);
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        bind(view, listener);
    }

    public static void setOnClickAction(View view, Function1 action) {
        bind(view, action);
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        bind(view, listener);
    }

    public static void setOnClickListener(View view, Function1 action) {
        bind(view, action);
    }

    public static void onClick(View view, Function1 action) {
        bind(view, action);
    }

    public static void bindClick(View view, Function1 action) {
        bind(view, action);
    }

    /**
     * A tap on a questionnaire row or on the empty screen: hides the soft keyboard and takes the
     * focus away from the field that had it.
     */
    public static void handleItemClick(View view) {
        android.view.inputmethod.InputMethodManager manager = (android.view.inputmethod.InputMethodManager)
                view.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        View focused = view.getRootView().findFocus();
        if (focused != null) {
            focused.clearFocus();
        }
    }

    public static void bind(View view) {
        handleItemClick(view);
    }
}
