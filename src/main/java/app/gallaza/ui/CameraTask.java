package app.gallaza.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import app.bridge.DialogState;
import app.ui.click.OptionListAdapter;

/**
 * Search box of an option dialog (kind 2: the questionnaire dropdown): each query narrows the
 * dialog's option list, and the empty-result text is shown while nothing matches.
 */
public final class CameraTask implements SearchView.OnQueryTextListener {
    public final Object first;
    public final Object second;
    public final int kind;

    public CameraTask(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String query) {
        Object adapter = ((DialogState) second).adapter;
        if (adapter instanceof OptionListAdapter) {
            OptionListAdapter options = (OptionListAdapter) adapter;
            options.filter(query);
            if (first instanceof TextView) {
                ((TextView) first).setVisibility(options.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        }
        return true;
    }

    /** The renderer callback forwarder whose first-frame event this task delivers. */
    public Object binder;

    /** The handler that render events are posted on (null when nobody listens). */
    public Object handler;
}
