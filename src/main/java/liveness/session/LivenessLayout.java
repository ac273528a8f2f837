package liveness.session;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The full-screen container the liveness session is shown in (ProviderFactory2 type 22, shared
 * through sdkLazy by the binder, the presenter and the controller). It is created on first use and
 * laid over the activity's content while shown.
 */
public final class LivenessLayout {
    public final AppCompatActivity host;
    public final LayoutInflater inflater;
    private FrameLayout root;

    public LivenessLayout(AppCompatActivity host, LayoutInflater inflater) {
        this.host = host;
        this.inflater = inflater;
    }

    public final FrameLayout getRoot() {
        if (root == null) {
            root = new FrameLayout(inflater.getContext());
        }
        return root;
    }

    public final boolean isShown() {
        return root != null && root.getParent() != null;
    }

    public final void show() {
        if (!isShown()) {
            host.addContentView(getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public final void hide() {
        if (isShown()) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }
}
