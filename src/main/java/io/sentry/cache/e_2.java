package io.sentry.cache;

import android.content.Context;
import android.content.Intent;

/**
 * A runnable posted for later with two values; the kind says what it does with them. 23 adds
 * an app event (second) to the pending events under its application (first); 27 starts the
 * activity for an intent (second) from a context (first).
 */
public final class e_2 implements Runnable {
    public final Object b;
    public final Object c;
    public final int d;

    public e_2(Object first, Object second, int kind) {
        this.b = first;
        this.c = second;
        this.d = kind;
    }

    @Override
    public void run() {
        switch (this.d) {
            case 23:
                appevents.EventQueue.pending.addEvent((appevents.EventContext) this.b, (appevents.AppEvent) this.c);
                return;
            case 27:
                Context context = (Context) this.b;
                Intent intent = (Intent) this.c;
                if (!(context instanceof android.app.Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return;
            case 19:
                ((app.framecapture.FaceDetectionListener) this.b).handleFaceDetectionResult((com.gallaza.gallazaSdk.camerasession.facecamerasession.ui.uiviewmodels.FaceDetectionResultModel) this.c);
                return;
            default:
                throw new IllegalStateException("No runnable of kind " + this.d);
        }
    }
}
