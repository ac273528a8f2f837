// Stand-in for the BrimeLio session-replay integration (renamed analytics SDK; not served by a registry).
package A9;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brimelio.internal.replay.RRMouseInteraction;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The replay integration: c is the SDK core, context the app's, g the replay executor, i the mask
 * paint, j tells whether touches are recorded and j(...) records one touch, l marks a screen change
 * during a capture, h(...) collects the areas to mask and n(...) discards a snapshot.
 */
public class n_2 {
    public y9.b c;
    public y9.b config;
    public Context context;
    public kotlin.Lazy g = kotlin.LazyKt.lazy(app.dispatch.ReplayExecutorFactory.INSTANCE);
    public final Paint i = new Paint();
    public boolean j;
    /** Whether session replay captures snapshots (SwitchLambda 0). */
    public boolean enabled;
    public volatile boolean l;
    public final List<String> touches = new ArrayList<>();
    public final List<String> discarded = new ArrayList<>();

    public n_2() {
        i.setColor(Color.BLACK);
    }

    public void j(long time, MotionEvent motionEvent, RRMouseInteraction interaction) {
        this.touches.add(interaction + "@" + time + ":" + motionEvent.getX() + "," + motionEvent.getY());
    }

    /** Adds the on-screen area of each password field under view; false when view is not shown. */
    public boolean h(View view, List<Rect> areas) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof EditText) {
            int variation = ((EditText) view).getInputType() & InputType.TYPE_MASK_VARIATION;
            if (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD || variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD) {
                Rect area = new Rect();
                view.getGlobalVisibleRect(area);
                areas.add(area);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                View child = group.getChildAt(index);
                if (child.isShown()) {
                    h(child, areas);
                }
            }
        }
        return true;
    }

    /** Drops a snapshot: the reason is logged and kept, the bitmap recycled. */
    public void n(Bitmap bitmap, String reason) {
        this.discarded.add(reason);
        if (c != null) {
            c.r.a(reason);
        }
        bitmap.recycle();
    }
}
