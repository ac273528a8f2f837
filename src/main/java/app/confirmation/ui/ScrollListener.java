package app.confirmation.ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.compose.ui.platform.AndroidComposeView;

/**
 * kind selects the behaviour: 0 treats target as a ConfirmationFragment, any other value passes it
 * to AndroidComposeView.onScrollChanged().
 */
public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final int kind;
    public final Object target;

    public ScrollListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        switch (this.kind) {
            case 0:
                ConfirmationFragment fragment = (ConfirmationFragment) this.target;
                View view = fragment.scrollView;
                // The image is shown only while there is more content below
                if (view.canScrollVertically(1)) {
                    ImageView imageView = fragment.helpImage;
                    (imageView != null ? imageView : null).setVisibility(View.VISIBLE);
                    return;
                } else {
                    // Visibility 8 is View.GONE and 0 is View.VISIBLE; it is recomputed on every
                    // scroll change.
                    ImageView imageView = fragment.helpImage;
                    (imageView != null ? imageView : null).setVisibility(View.GONE);
                    return;
                }
            default:
                ((AndroidComposeView) this.target).onScrollChanged();
                return;
        }
    }
}
