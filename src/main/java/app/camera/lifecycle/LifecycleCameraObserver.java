/*
 * Ties one lifecycle owner's events to the registry. Start and stop are passed straight through,
 * while destroy tears down everything the registry holds for that owner.
 */
package app.camera.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.Set;

public final class LifecycleCameraObserver implements LifecycleObserver {
    public final LifecycleOwner lifecycleOwner;
    public final LifecycleCameraRegistry registry;
    public LifecycleCameraObserver(LifecycleOwner owner, LifecycleCameraRegistry registry) {
        this.lifecycleOwner = owner;
        this.registry = registry;
    }

    /**
     * All teardown runs under the registry lock. Stop comes first so the owner's cameras are
     * suspended and the next owner on the stack is resumed before the key entries vanish. Removing
     * the observer last ends any further events for this owner.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        LifecycleCameraRegistry registry = this.registry;
        synchronized (this.registry.lock) {
            LifecycleCameraObserver observer = registry.findObserver(owner);
            // An owner with no observer entry has nothing registered, so destroy does nothing.
            if (observer != null) {
                registry.stop(owner);
                // Each of the owner's keys is dropped from lifecycleCameras before the observer
                // entry that lists them is removed.
                for (CameraKey key : (Set<CameraKey>) registry.observerKeys.get(observer)) {
                    registry.lifecycleCameras.remove(key);
                }
                registry.observerKeys.remove(observer);
                observer.lifecycleOwner.getLifecycle().removeObserver(observer);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner owner) {
        registry.start(owner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        registry.stop(owner);
    }
}
