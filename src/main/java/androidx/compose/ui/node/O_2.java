package androidx.compose.ui.node;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.n0_2;

import flows.DocumentStepHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One Function0 for several small deferred actions; kind selects the case and the runtime type of
 * target.
 */
public final class O_2 implements Function0<Object> {
    public final Object target;
    public final int kind;

    public O_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 9:
                // The saved-state handles of the owner's view models, kept in its store.
                return new ViewModelProvider((ViewModelStoreOwner) target).get(n0_2.class);
            case 11:
                // The banner's container is hidden once its card has animated out.
                ((View) target).setVisibility(View.GONE);
                return Unit.INSTANCE;
            case 12:
                ((DocumentStepHandler) target).onDetectionFinished();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
