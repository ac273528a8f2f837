package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;

import java.util.Map;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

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
        switch (this.b) {
            case 0:
                return SurfaceEdge.SettableSurface.d((SurfaceEdge.SettableSurface) this.c, completer);
            default:
                return SurfaceOutputImpl.a((SurfaceOutputImpl) this.c, completer);
        }
    }

    @Override // androidx.camera.core.SurfaceRequest.TransformationInfoListener
    public void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {
        SurfaceProcessorNode.b((Map) this.c, transformationInfo);
    }
}
