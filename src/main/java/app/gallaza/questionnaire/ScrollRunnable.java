/*
 * Scrolls the host fragment's NestedScrollView, taking the view from the fragment when it runs
 * rather than when it is built. Mode 0 smooth-scrolls back to the origin, and any other mode calls
 * fullScroll with the value 130.
 */
package app.gallaza.questionnaire;

import androidx.core.widget.NestedScrollView;

public final class ScrollRunnable implements Runnable {
    public final int mode; // 0 scrolls back to the top, anything else scrolls down
    public final QuestionnaireFragment host;

    /**
     * Keeps the fragment rather than its view, so if the fragment replaces its view before run,
     * the new view is the one used.
     */
    public ScrollRunnable(QuestionnaireFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {
        // The mode is read on every run, so one instance repeats the same action each time it is
        // posted.
        switch (this.mode) {
            case 0: {
                final NestedScrollView scrollView = this.host.scrollView;
                final NestedScrollView scrollView2 = scrollView;
                if (scrollView2 == null) {
                    final NestedScrollView expressionValue = null;
                    expressionValue.smoothScrollBy(0 - expressionValue.getScrollX(), 0 - expressionValue.getScrollY());
                } else {
                    // Scrolling by the negated offsets returns to the origin. From (0, 480) the
                    // call is smoothScrollBy(0, -480).
                    scrollView2.smoothScrollBy(0 - scrollView2.getScrollX(), 0 - scrollView2.getScrollY());
                }
                break;
            }
            default: {
                final NestedScrollView scrollView3 = this.host.scrollView;
                final NestedScrollView scrollView4 = scrollView3;
                if (scrollView4 == null) {
                    final NestedScrollView expressionValue2 = null;
                    expressionValue2.fullScroll(130);
                } else {
                    scrollView4.fullScroll(130);
                }
                break;
            }
        }
    }
}
