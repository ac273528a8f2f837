// Stand-in for the BrimeLio session-replay integration (renamed analytics SDK; not served by a registry).
package A9;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.brimelio.internal.replay.RRMouseInteraction;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Ref;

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
    /** The snapshots that passed (c), by the time their capture was asked for. */
    public final Map<Long, Bitmap> snapshots = new LinkedHashMap<>();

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

    /**
     * Generates one snapshot (BackgroundTask 0, on the replay executor): the window's area under
     * view is copied by PixelCopy into a bitmap that PixelCopyListener masks or discards; one that
     * passes within a second is kept under time. Nothing is taken once view or window is gone or
     * view has no size.
     */
    public static void c(n_2 replay, WeakReference<View> viewRef, WeakReference<Window> windowRef, long time) throws InterruptedException {
        View view = viewRef.get();
        Window window = windowRef.get();
        if (view == null || window == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        int[] origin = new int[2];
        view.getLocationInWindow(origin);
        Rect area = new Rect(origin[0], origin[1], origin[0] + view.getWidth(), origin[1] + view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Ref.BooleanRef status = new Ref.BooleanRef();
        status.element = true;
        CountDownLatch latch = new CountDownLatch(1);
        PixelCopy.request(window, area, bitmap, new app.dispatch.PixelCopyListener(replay, bitmap, status, view, latch), new Handler(Looper.getMainLooper()));
        if (latch.await(1, TimeUnit.SECONDS) && status.element) {
            replay.snapshots.put(time, bitmap);
        }
    }
}
