package app.viewutil;

import android.view.View;
import android.widget.Button;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.talsano.surveys.R;

/**
 * Accessibility of a list row, chosen by kind. Kind 1 is an expandable row header (a matrix
 * question's row): it reads as a button that expands or collapses, by the expanded state its
 * adapter keeps in the row's item_selection tag.
 */
public final class ItemAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final int kind;

    public ItemAccessibilityDelegate(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        if (this.kind == 1) {
            info.setClassName(Button.class.getName());
            Object expanded = host.getTag(R.id.item_selection);
            if (expanded instanceof Boolean) {
                info.addAction(((Boolean) expanded) ? AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_COLLAPSE : AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_EXPAND);
            }
        }
    }
}
