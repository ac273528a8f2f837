/*
 * A one-argument Kotlin function used as a view click action. When invoked, it passes the View
 * captured at construction to ViewClickBinder.handleItemClick and returns Unit.
 */
package questionnaire;

import app.codec.ViewClickBinder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;

public final class ViewClickHandler extends Lambda implements Function1 {


    public final View view;
    public final int index;

    public ViewClickHandler(View view, int index) {
        // Arity 1 matches Function1, the interface it implements.
        super(1);
        this.index = index;
        this.view = view;
    }

    @Override
    public Object invoke(Object p0) {
        // The argument must be a View or the cast throws ClassCastException; the click itself is
        // reported with the captured view.
        View view = (View) p0;
        // Indexes 0 to 14 and any other value all take the same call, so index does not change
        // what happens; the holders in this package pass 11, 13 and 14.
        switch (index) {
            case 0:
            case 1:
                ViewClickBinder.handleItemClick(this.view);
                return kotlin.Unit.INSTANCE;
            case 2:
                ViewClickBinder.handleItemClick(this.view);
                return kotlin.Unit.INSTANCE;
            case 3:
                ViewClickBinder.handleItemClick(this.view);
                return kotlin.Unit.INSTANCE;
            case 4:
                ViewClickBinder.handleItemClick(this.view);
                return kotlin.Unit.INSTANCE;
            case 5:
                ViewClickBinder.handleItemClick(this.view);
                return kotlin.Unit.INSTANCE;
            case 6:
                ViewClickBinder.handleItemClick(this.view);
                return kotlin.Unit.INSTANCE;

            case 7:
               ViewClickBinder.handleItemClick(this.view);
               return kotlin.Unit.INSTANCE;

            case 8:
                ViewClickBinder.handleItemClick(this.view);
                return kotlin.Unit.INSTANCE;

            case 9:
                ViewClickBinder.handleItemClick(this.view);
                return kotlin.Unit.INSTANCE;
            case 10:
                ViewClickBinder.handleItemClick(this.view);
                return kotlin.Unit.INSTANCE;
            case 11:
                ViewClickBinder.handleItemClick(this.view);
                return kotlin.Unit.INSTANCE;
            case 12:
                ViewClickBinder.handleItemClick(this.view);
                return kotlin.Unit.INSTANCE;
            case 13:
                ViewClickBinder.handleItemClick(this.view);
                return kotlin.Unit.INSTANCE;
            case 14:
                ViewClickBinder.handleItemClick(this.view);
                return kotlin.Unit.INSTANCE;
            default:
                ViewClickBinder.handleItemClick(this.view);
                return kotlin.Unit.INSTANCE;
        }
    }
}
