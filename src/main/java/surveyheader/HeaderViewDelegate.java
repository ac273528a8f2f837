package surveyheader;

import android.view.View;
import android.widget.Button;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Accessibility of the survey header's views, by kind. 0: the close button, announced as a button
 * (guess from the header's one interactive view).
 */
public final class HeaderViewDelegate extends AccessibilityDelegateCompat {
    public final int kind;

    public HeaderViewDelegate(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        if (kind == 0) {
            info.setClassName(Button.class.getName());
        }
    }
}
