/*
 * Handles the end of a PixelCopy request for a session replay screenshot, masking parts of the
 * bitmap before waking the thread waiting on the latch. On success the controller's h fills a list
 * of Rects for the view and each is painted as a rounded rectangle with the paint in i; a set l
 * flag, before or during painting, or a false result from h, instead passes the bitmap to n with a
 * discard message. Every discard or failure sets the shared status to false, success leaves it as
 * it was, and every path resets l and counts down once.
 */
package app.dispatch;

import A9.n_2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.PixelCopy;
import android.view.View;

import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final n_2 replay;
    public final Bitmap bitmap;
    public final Ref.BooleanRef status;
    public final View view;
    public final CountDownLatch latch;

    public PixelCopyListener(n_2 replay, Bitmap bitmap, Ref.BooleanRef status, View view, CountDownLatch latch) {
        this.replay = replay;
        this.bitmap = bitmap;
        this.status = status;
        this.view = view;
        this.latch = latch;
    }

    @Override
    public final void onPixelCopyFinished(final int i) {
        Rect rect;
        n_2 replayController = this.replay;
        Bitmap bitmap = this.bitmap;
        Ref.BooleanRef status = this.status;
        View view = this.view;
        CountDownLatch countDownLatch = this.latch;

        // 0 is PixelCopy.SUCCESS; any other code clears status.element and passes the bitmap to n with
        // the code.
        if (i == 0) {
            if (!replayController.l) {
                ArrayList arrayList = new ArrayList();

                boolean clientCheck = replayController.h(view, arrayList);

                if (clientCheck) {
                    // Paint over the collected areas unless the screen changed meanwhile
                    Canvas canvas = new Canvas(bitmap);

                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        Rect rect2 = (Rect) it.next();

                        // Rechecked for each rect: if l turns true partway, rects already drawn
                        // stay on the bitmap, n receives it and the loop stops.
                        if (replayController.l) {
                            replayController.n(bitmap, "Session Replay screenshot discarded due to screen changes.");
                            status.element = false;
                            break;
                        } else {
                            rect = rect2;
                            canvas.drawRoundRect(new RectF(rect), 10.0f, 10.0f, replayController.i);
                        }
                    }
                } else {
                    replayController.n(bitmap, "Session Replay screenshot discarded due to screen changes.");
                    status.element = false;
                }
            } else {
                replayController.n(bitmap, "Session Replay screenshot discarded due to screen changes.");
                status.element = false;
            }
        } else {
            replayController.n(bitmap, "Session Replay PixelCopy failed: " + i + ".");
            status.element = false;
        }

        // l is cleared and the latch released only after all bitmap and status writes, so the
        // waiting thread reads final values.
        replayController.l = false;
        countDownLatch.countDown();
    }
}
