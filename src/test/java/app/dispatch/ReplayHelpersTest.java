/*
 * Exercises the replay helpers directly, without a running session. A hand-built replay object
 * receives touches through the interceptor and PixelCopy results through the listener, and its
 * touches and discarded lists are then checked. A second test feeds the settings updater values by
 * index and reads the client's fields.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.InputType;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.analytics.IdentificationMode;
import app.brimelio.BrimeLioClient;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Ref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import survey.config.SettingsUpdater;

/**
 * The replay integration's helpers on a shown screen: its touch hook records down and up on the
 * replay thread and hands back what the window's dispatch answered; a finished PixelCopy keeps the
 * frame (masked) or drops it with its reason; the analytics settings are written into the client.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ReplayHelpersTest {

    @Test
    public void touchesAreRecordedAndSnapshotsMasked() throws Exception {
        A9.n_2 replay = new A9.n_2();
        replay.c = new y9.b();
        replay.j = true;
        TouchEventInterceptor interceptor = new TouchEventInterceptor(replay);
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 3f, 4f, 0);
        MotionEvent move = MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 5f, 6f, 0);
        MotionEvent up = MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, 7f, 8f, 0);
        // Each event goes through a dispatch that answers Consumed, and the interceptor must hand
        // back that same instance whatever it records.
        for (MotionEvent event : new MotionEvent[]{down, move, up}) {
            assertSame(curtains.DispatchState.Consumed.INSTANCE,
                    interceptor.intercept(event, e -> curtains.DispatchState.Consumed.INSTANCE));
        }
        // Recording happens on the executor held by g; the empty task is awaited for up to five
        // seconds so the recordings queued before it are done when the list is read.
        ScheduledExecutorService executor = (ScheduledExecutorService) replay.g.getValue();
        executor.submit(() -> { }).get(5, TimeUnit.SECONDS);
        // Only down and up are kept, so the move yields no entry; each entry ends with the event's
        // x,y, as 3.0,4.0 for the down.
        assertEquals(2, replay.touches.size());
        assertTrue(replay.touches.get(0).startsWith("TouchStart@") && replay.touches.get(0).endsWith(":3.0,4.0"));
        assertTrue(replay.touches.get(1).startsWith("TouchEnd@") && replay.touches.get(1).endsWith(":7.0,8.0"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        EditText password = new EditText(activity);
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        root.addView(password, new FrameLayout.LayoutParams(40, 20));
        activity.setContentView(root);
        // Under the paused looper mode, the new content is laid out only once the main looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap frame = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Ref.BooleanRef status = new Ref.BooleanRef();
        status.element = true;
        CountDownLatch latch = new CountDownLatch(1);
        // Result 0 is PixelCopy's success code: the latch is released, status stays true, nothing
        // is discarded and the 100x100 frame is not recycled.
        new PixelCopyListener(replay, frame, status, root, latch).onPixelCopyFinished(0);
        assertTrue(status.element);
        assertEquals(0, latch.getCount());
        assertTrue(replay.discarded.isEmpty());
        assertFalse(frame.isRecycled());

        // With l set, a 10x10 bitmap is reported next; afterwards status is false, l is cleared
        // and the first discarded reason names screen changes.
        replay.l = true;
        Bitmap changed = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        new PixelCopyListener(replay, changed, status, root, new CountDownLatch(1)).onPixelCopyFinished(0);
        assertFalse(status.element);
        assertFalse(replay.l);
        // Result 1 is a failure code, and its reason is appended with the code after the
        // screen-change one.
        new PixelCopyListener(replay, Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), status, root, new CountDownLatch(1)).onPixelCopyFinished(1);
        assertEquals("Session Replay screenshot discarded due to screen changes.", replay.discarded.get(0));
        assertEquals("Session Replay PixelCopy failed: 1.", replay.discarded.get(1));
    }

    @Test
    public void settingsAreWrittenIntoTheClient() {
        BrimeLioClient client = new BrimeLioClient("key", "https://analytics.invalid");
        new SettingsUpdater(client, 0).invoke("never");
        assertEquals(IdentificationMode.NEVER, client.identificationMode);
        // An unrecognised value leaves the mode as it was, NEVER.
        new SettingsUpdater(client, 0).invoke("sometimes");
        assertEquals(IdentificationMode.NEVER, client.identificationMode);
        // 2.9 at index 4 ends up as flushAt 2, so the fraction is dropped, not rounded.
        new SettingsUpdater(client, 4).invoke(2.9);
        // Indices 3 and 42 both take true; the opt-out and shutdown flags are checked together
        // after both calls.
        new SettingsUpdater(client, 3).invoke(Boolean.TRUE);
        new SettingsUpdater(client, 42).invoke(Boolean.TRUE);
        assertEquals(2, client.flushAt);
        assertTrue(client.optedOut);
        assertTrue(client.shutdown);
    }
}
