package app.flow;

import androidx.lifecycle.Observer;
import com.gallaza.gallazaSdk.SdkResponseModels.GallazaError;
import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Equality and hash both rest on CheckFunction.errorHandler.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {
    @Override
    public final boolean equals(java.lang.Object obj) {
        boolean isSame = false;
        // Any Observer that exposes the same delegate counts as equal.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            if (Intrinsics.areEqual((Object) CheckFunction.errorHandler, (Object) ((FunctionAdapter) obj).getFunctionDelegate())) {
                isSame = true;
            }
        }
        return isSame;
    }

    @Override
    public final Function getFunctionDelegate() {
        return CheckFunction.errorHandler;
    }

    @Override
    public final int hashCode() {
        return CheckFunction.errorHandler.hashCode();
    }

    @Override
    public final void onChanged(java.lang.Object obj) {
        // The cast throws ClassCastException for a value that is not an GallazaError. The value is
        // otherwise unused.
        GallazaError error = (GallazaError) obj;
    }
}
