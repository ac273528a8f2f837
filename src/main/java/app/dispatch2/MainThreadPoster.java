/*
 * Adapts a one-argument Kotlin function so that each call posts a DispatchRunnable onto the
 * Android main looper, pairing the stored channel with the argument. Kind 0 treats the argument as
 * a CaptureResult.
 */
package app.dispatch2;

import android.os.Handler;
import android.os.Looper;

import capture.CaptureResult;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import tasks.DispatchRunnable;

import vc.p_2;

public final class MainThreadPoster extends Lambda implements Function1 {
    public final p_2 channel;
    public final int kind;

    public MainThreadPoster(p_2 channel, int kind) {
        super(1);
        this.kind = kind;
        this.channel = channel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this.channel, (CaptureResult) arg, 6));
                return Unit.INSTANCE;
            default:
                // Every kind other than 0 lands here, so the argument must be an Exception or the
                // cast fails.
                new Handler(Looper.getMainLooper()).post(new DispatchRunnable((Exception) arg, this.channel, 7));
                return Unit.INSTANCE;
        }
    }
}
