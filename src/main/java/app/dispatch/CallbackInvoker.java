/*
 * Implements a Kotlin no-argument function reference whose body is picked by kind: invoke() casts
 * the bound receiver to the type its case expects and makes one call on it. Case 0 sets the replay
 * controller's l flag, which PixelCopyListener treats as a screen change; cases 1 to 8 hand a
 * current point to a point handler or call process() or perform() and return Unit; kinds 9 and
 * above answer thread checks with a boxed Boolean instead.
 */
package app.dispatch;

import A9.n_2;

import app.prefetch.ServiceHandler;

import android.os.Looper;

import app.action.ActionHandler;

import app.choice.MultipleChoiceFragment;
import app.preview.PreviewController;

import app.point.BasePointHandler;

public final class CallbackInvoker extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    public final int kind;

    /**
     * All arguments except kind go to the FunctionReferenceImpl constructor, in the order i, obj,
     * cls, str, str2, i2.
     */
    public CallbackInvoker(int i, Object obj, Class cls, String str, String str2, int i2, int kind) {
        super(i, obj, cls, str, str2, i2);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((n_2) this.receiver).l = true;
                return kotlin.Unit.INSTANCE;
            // Same code as case 2; with no pointHandler set, it returns Unit without reading the
            // current point.
            case 1: {
                MultipleChoiceFragment multipleChoiceFragment = (MultipleChoiceFragment) this.receiver;
                BasePointHandler basePointHandler = multipleChoiceFragment.pointHandler;
                if (basePointHandler != null) {
                    basePointHandler.handle(multipleChoiceFragment.getCurrentPoint());
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                MultipleChoiceFragment multipleChoiceFragment2 = (MultipleChoiceFragment) this.receiver;
                BasePointHandler basePointHandler2 = multipleChoiceFragment2.pointHandler;
                if (basePointHandler2 != null) {
                    basePointHandler2.handle(multipleChoiceFragment2.getCurrentPoint());
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                PreviewController previewController = (PreviewController) this.receiver;
                BasePointHandler basePointHandler3 = previewController.pointHandler;
                if (basePointHandler3 != null) {
                    basePointHandler3.handle(previewController.getPreviewPoint());
                }
                return kotlin.Unit.INSTANCE;
            }
            // Cases 4, 5 and 6 are identical, as are 7 and 8.
            case 4:
                ((ServiceHandler) this.receiver).process();
                return kotlin.Unit.INSTANCE;
            case 5:
                ((ServiceHandler) this.receiver).process();
                return kotlin.Unit.INSTANCE;
            case 6:
                ((ServiceHandler) this.receiver).process();
                return kotlin.Unit.INSTANCE;
            case 7:
                ((ActionHandler) this.receiver).perform();
                return kotlin.Unit.INSTANCE;
            case 8:
                ((ActionHandler) this.receiver).perform();
                return kotlin.Unit.INSTANCE;
            // The check goes by the current thread's name prefix with ignoreCase false; the
            // receiver is only null-checked through getClass(), never otherwise used.
            case 9: {
                v7.c threadNamer = (v7.c) this.receiver;
                threadNamer.getClass();
                return kotlin.text.StringsKt.startsWith(Thread.currentThread().getName(), "Firebase Background Thread #", false);
            }
            case 10: {
                v7.c threadNamer2 = (v7.c) this.receiver;
                threadNamer2.getClass();
                return kotlin.text.StringsKt.startsWith(Thread.currentThread().getName(), "Firebase Blocking Thread #", false);
            }
            // Any kind above 10 or below 0 lands here and returns true on every thread except the
            // main looper's.
            default: {
                ((v7.c) this.receiver).getClass();
                return !Looper.getMainLooper().isCurrentThread();
            }
        }
    }
}
