package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;

import java.util.Map;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

import app.identity.LibraryInternals;

/**
 * attachCompleter() reads b, but onTransformationInfoUpdate() ignores it and always casts c to a
 * Map, so an instance used as the listener must hold a Map.
 */
public final class l_2 implements Resolver, SurfaceRequest.TransformationInfoListener {

    // Selects which action attachCompleter() performs.
    public final int b;
    public final Object c;

    public l_2(Object target, int i) {
        this.b = i;
        this.c = target;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(Completer completer) {
        // CameraX 1.5.3's constructor lambdas: the settable surface's surface future, the
        // output's close future.
        switch (this.b) {
            case 0:
                return LibraryInternals.invoke(SurfaceEdge.SettableSurface.class, "lambda$new$0", (SurfaceEdge.SettableSurface) this.c, new Class<?>[]{Completer.class}, completer);
            default:
                return LibraryInternals.invoke(SurfaceOutputImpl.class, "lambda$new$0", (SurfaceOutputImpl) this.c, new Class<?>[]{Completer.class}, completer);
        }
    }

    @Override // androidx.camera.core.SurfaceRequest.TransformationInfoListener
    public void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {
        // Each output edge takes the input's rotation less its own (1.5.3's
        // lambda$setUpRotationUpdates$1).
        LibraryInternals.invoke(SurfaceProcessorNode.class, "lambda$setUpRotationUpdates$1", null, new Class<?>[]{Map.class, SurfaceRequest.TransformationInfo.class}, (Map) this.c, transformationInfo);
    }
}
