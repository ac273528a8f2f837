package androidx.appcompat.widget;

import android.os.Handler;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * The parts of appcompat's ListPopupWindow and SearchView that the app's own listeners (app.mfa)
 * work on: the popup's window, handler, resize runnable and drop-down list, and the SearchView's
 * text-changed and item-selected steps. Appcompat keeps them package-private, so the listeners
 * reach them through here.
 */
public final class AppCompatWidgetAccess {
    private AppCompatWidgetAccess() {
    }

    public static PopupWindow popupWindow(ListPopupWindow listPopup) {
        return listPopup.mPopup;
    }

    public static Handler handler(ListPopupWindow listPopup) {
        return listPopup.mHandler;
    }

    /** The runnable that lets the drop-down grow to its full height. */
    public static Runnable resizeRunnable(ListPopupWindow listPopup) {
        return listPopup.mResizePopupRunnable;
    }

    /** The drop-down's list, null until the popup is first shown. */
    public static ListView dropDownList(ListPopupWindow listPopup) {
        return listPopup.mDropDownList;
    }

    public static void setListSelectionHidden(ListView dropDownList, boolean hidden) {
        ((DropDownListView) dropDownList).setListSelectionHidden(hidden);
    }

    /** The query text changed: the SearchView updates its buttons and tells its listener. */
    public static void onTextChanged(SearchView searchView, CharSequence text) {
        searchView.onTextChanged(text);
    }

    /** A suggestion at position was selected: the SearchView rewrites the query from it. */
    public static boolean onItemSelected(SearchView searchView, int position) {
        return searchView.onItemSelected(position);
    }
}
