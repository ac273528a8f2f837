package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Row inflation for list adapters: inflates a layout with the parent's context. */
public final class Strings {
    private Strings() {
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }
}
