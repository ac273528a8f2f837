package app.dispatch;

import A9.n_2;

import app.prefetch.ServiceHandler;

import android.os.Looper;

import app.action.ActionHandler;

import app.choice.MultipleChoiceFragment;
import app.preview.PreviewController;

import app.point.BasePointHandler;

/**
 * Behaviour depends on kind, and receiver is cast to a different type per kind; a mismatched pair
 * throws ClassCastException.
 */
public final class CallbackInvoker extends he.j_2 implements ge.a_2 {
    public final int kind;

    /**
     * All arguments except kind go to the he.j_2 constructor, in the order i, i2, cls, obj, str,
     * str2.
     */
    public CallbackInvoker(int i, Object obj, Class cls, String str, String str2, int i2, int kind) {
        super(i, i2, cls, obj, str, str2);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((n_2) this.receiver).l = true;
                return Td.A_2.a;
            case 1: {
                MultipleChoiceFragment multipleChoiceFragment = (MultipleChoiceFragment) this.receiver;
                BasePointHandler basePointHandler = multipleChoiceFragment.pointHandler;
                // When no point handler is set, the call does nothing and still returns the unit
                // value.
                if (basePointHandler != null) {
                    basePointHandler.handle(multipleChoiceFragment.getCurrentPoint());
                }
                return Td.A_2.a;
            }
            case 2: {
                MultipleChoiceFragment multipleChoiceFragment2 = (MultipleChoiceFragment) this.receiver;
                BasePointHandler basePointHandler2 = multipleChoiceFragment2.pointHandler;
                if (basePointHandler2 != null) {
                    basePointHandler2.handle(multipleChoiceFragment2.getCurrentPoint());
                }
                return Td.A_2.a;
            }
            case 3: {
                PreviewController previewController = (PreviewController) this.receiver;
                BasePointHandler basePointHandler3 = previewController.pointHandler;
                if (basePointHandler3 != null) {
                    basePointHandler3.handle(previewController.getPreviewPoint());
                }
                return Td.A_2.a;
            }
            case 4:
                ((ServiceHandler) this.receiver).process();
                return Td.A_2.a;
            case 5:
                ((ServiceHandler) this.receiver).process();
                return Td.A_2.a;
            case 6:
                ((ServiceHandler) this.receiver).process();
                return Td.A_2.a;
            case 7:
                ((ActionHandler) this.receiver).perform();
                return Td.A_2.a;
            case 8:
                ((ActionHandler) this.receiver).perform();
                return Td.A_2.a;
            case 9: {
                v7.c threadNamer = (v7.c) this.receiver;
                threadNamer.getClass();
                // Cases 9 and 10 differ only in the thread-name prefix passed along.
                return xf.m_2.m(false, Thread.currentThread().getName(), "Firebase Background Thread #");
            }
            case 10: {
                v7.c threadNamer2 = (v7.c) this.receiver;
                threadNamer2.getClass();
                return xf.m_2.m(false, Thread.currentThread().getName(), "Firebase Blocking Thread #");
            }
            default: {
                ((v7.c) this.receiver).getClass();
                // Returns true only when called off the main thread.
                return !Looper.getMainLooper().isCurrentThread();
            }
        }
    }
}
