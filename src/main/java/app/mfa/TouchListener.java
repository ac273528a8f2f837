/*
 * Handles touches for two kinds of target without consuming them: onTouch returns false, so the
 * view still gets its normal touch handling. Kind zero gives the method-selection spinner its
 * focused background on any touch event, and ItemSelectionListener switches it back once a method
 * is chosen. Any other kind treats the target as a ListPopupWindow and schedules or cancels its
 * resize runnable on the popup's handler.
 */
package app.mfa;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatWidgetAccess;
import androidx.appcompat.widget.ListPopupWindow;

import androidx.core.content.ContextCompat;

public final class TouchListener implements View.OnTouchListener {

    public final int kind;
    public final Object target;

    public TouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0: {
                MfaMethodSelectionFragment target = (MfaMethodSelectionFragment) this.target;
                View spinner = target.methodSpinner;
                spinner.setBackground(ContextCompat.getDrawable(target.requireContext(), 2131231030));
                return false;
            }
            default: {
                // Action 0 is ACTION_DOWN and 1 is ACTION_UP; coordinates are relative to the
                // touched view and are tested against the popup's width and height.
                int action = event.getAction();
                int x = (int) event.getX();
                int y = (int) event.getY();
                ListPopupWindow listPopup = (ListPopupWindow) target;
                PopupWindow popupWindow = AppCompatWidgetAccess.popupWindow(listPopup);
                // A press inside a showing popup schedules the pending action; a release cancels it
                if (action == 0 && popupWindow != null && popupWindow.isShowing() && x >= 0 && x < popupWindow.getWidth() && y >= 0 && y < popupWindow.getHeight()) {
                    // The runnable fires 250 ms after the press unless an ACTION_UP removes it
                    // first; other actions, such as moves, leave it pending.
                    AppCompatWidgetAccess.handler(listPopup).postDelayed(AppCompatWidgetAccess.resizeRunnable(listPopup), 250L);
                } else if (action == 1) {
                    AppCompatWidgetAccess.handler(listPopup).removeCallbacks(AppCompatWidgetAccess.resizeRunnable(listPopup));
                }
                return false;
            }
        }
    }
}
