/*
 * Tracks camera bindings per lifecycle owner and decides which owner's cameras run. register files
 * a binding under an owner-and-camera key and creates one observer per owner. attachUseCases adds
 * use cases to a registered binding. start and stop keep a stack of started owners whose top is
 * the active one, suspending and resuming bindings as owners change. Every method takes the same
 * lock, and since Java monitors are reentrant the methods can call each other while holding it.
 */
package app.camera.lifecycle;

import androidx.core.util.Preconditions;

import androidx.camera.core.CameraIdentifier;
import androidx.camera.core.ViewPort;
import androidx.camera.core.concurrent.CameraCoordinator;
import androidx.camera.core.internal.CameraUseCaseAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class LifecycleCameraRegistry {
    /**
     * Guards all four fields below; every public method synchronizes on it.
     */
    public final Object lock;
    /**
     * Maps each CameraKey to its CameraBinding.
     */
    public final HashMap lifecycleCameras;
    /**
     * Maps each owner's observer to the set of keys for that owner; the observer is also the only
     * way the registry finds an owner's keys.
     */
    public final HashMap observerKeys;
    /**
     * Owners started with active use cases, most recent on top; stop removes an owner from any
     * position.
     */
    public final ArrayDeque lifecycleStack;
    /**
     * Holds the coordinator from the latest attachUseCases call; operating mode 2 turns off the
     * one-active-owner rules in attachUseCases and start.
     */
    public CameraCoordinator cameraCoordinator;

    public LifecycleCameraRegistry() {
        lock = new Object();
        lifecycleCameras = new HashMap();
        observerKeys = new HashMap();
        lifecycleStack = new ArrayDeque();
    }

    public final void attachUseCases(CameraBinding cameraBinding,
                               ViewPort viewPort, List effects,
                               List useCases, CameraCoordinator coordinator) {
        synchronized (this.lock) {
            // Attaching an empty list is rejected with IllegalArgumentException before any state
            // changes.
            Preconditions.checkArgument(!useCases.isEmpty());
            this.cameraCoordinator = coordinator;
            LifecycleOwner lifecycleOwner;
            // The owner is read under the binding's own lock as well as the registry lock.
            synchronized (cameraBinding.cameraLock) {
                lifecycleOwner = cameraBinding.lifecycleOwner;
            }
            LifecycleCameraObserver observer = this.findObserver(lifecycleOwner);
            // The binding must already have been passed to register; only then does its owner have
            // an observer and a key set here.
            Set keysOfSameLifecycleOwner = (Set) observerKeys.get(observer);
            CameraCoordinator coordinatorRef2 = cameraCoordinator;
            // Outside operating mode 2 only one camera with use cases may belong to a lifecycle owner
            if (coordinatorRef2 == null || coordinatorRef2.
                    getCameraOperatingMode() != 2) {
                Iterator iterator = keysOfSameLifecycleOwner.iterator();
                while(iterator.hasNext()) {
                    CameraKey cameraKey = (CameraKey) iterator.next();
                    CameraBinding otherCameraBinding = (CameraBinding)lifecycleCameras.get(cameraKey);
                    // The binding being attached is skipped, so adding more use cases to a camera
                    // that already has some passes this check.
                    boolean same = otherCameraBinding.equals(cameraBinding);
                    if (!same && !otherCameraBinding.getUseCases().isEmpty()) {
                        throw new IllegalArgumentException("Multiple LifecycleCameras with use cases are registered to the same LifecycleOwner.");
                    }
                }
            }

            // The view port and effects go on the adapter before the use cases are added; an
            // adapter CameraException becomes an IllegalArgumentException carrying the same
            // message.
            try {
                cameraBinding.useCaseAdapter.setViewPort(viewPort);
                cameraBinding.useCaseAdapter.setEffects(effects);
                synchronized (cameraBinding.cameraLock) {
                    cameraBinding.useCaseAdapter.addUseCases(useCases);
                }

            } catch (CameraUseCaseAdapter.CameraException cameraException) {
                throw new IllegalArgumentException(cameraException.getMessage());
            }
            // Depending on the owner's lifecycle checked against STARTED, the owner is started
            // right away rather than waiting for its next start event.
            if (lifecycleOwner.getLifecycle().b().a(Lifecycle.State.STARTED)) {
                this.start(lifecycleOwner);
            }

        }
    }

    public final LifecycleCameraObserver
    findObserver(LifecycleOwner lifecycleOwner) {
        // Scans observers in turn and compares owners with equals; returns null when none matches.
        // register creates at most one observer per owner, so the first match is the only one.
        synchronized (this.lock) {
            Iterator iterator = this.observerKeys.keySet().iterator();
            LifecycleCameraObserver cameraObserver;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }
                cameraObserver = (LifecycleCameraObserver) iterator.next();
            } while (!lifecycleOwner.equals(
                    cameraObserver.lifecycleOwner));

            return cameraObserver;
        }
    }

    /**
     * True as soon as any binding of the owner has a non-empty use case list; false for an owner
     * with no observer or with only empty bindings.
     */
    public final boolean hasActiveUseCases(LifecycleOwner lifecycleOwner) {
        synchronized (this.lock) {
            LifecycleCameraObserver lifecycleCameraObserver = this.findObserver(lifecycleOwner);
            if (lifecycleCameraObserver != null) {
                Set keysOfSameLifecycleOwner = (Set) this.observerKeys.get(lifecycleCameraObserver);
                Iterator iterator = keysOfSameLifecycleOwner.iterator();
                while(iterator.hasNext()) {
                    CameraKey cameraKey = (CameraKey) iterator.next();
                    CameraBinding cameraBinding = (CameraBinding) this.lifecycleCameras.get(cameraKey);
                    if (!cameraBinding.getUseCases().isEmpty()) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    public final void register(CameraBinding cameraBinding) {
        synchronized (this.lock) {
            LifecycleOwner lifecycleOwner;
            synchronized (cameraBinding.cameraLock) {
                lifecycleOwner = cameraBinding.lifecycleOwner;
            }
            // The key pairs the owner with the adapter's identifier, so registering a second
            // binding with the same owner and camera replaces the first in lifecycleCameras.
            CameraIdentifier cameraId = cameraBinding.useCaseAdapter.getAdapterIdentifier();
            LifecycleCameraKey cameraKey = new LifecycleCameraKey(lifecycleOwner, cameraId);
            LifecycleCameraObserver observer = this.findObserver(lifecycleOwner);
            Set keysOfSameLifecycleOwner;
            // A known owner gets the new key added to its existing set; otherwise a fresh set is
            // built and stored with a new observer below.
            if (observer != null) {
                keysOfSameLifecycleOwner = (Set)this.observerKeys.get(observer);
            } else {
                keysOfSameLifecycleOwner = new HashSet();
            }

            keysOfSameLifecycleOwner.add(cameraKey);
            this.lifecycleCameras.put(cameraKey, cameraBinding);
            if (observer == null) {
                LifecycleCameraObserver newObserver = new LifecycleCameraObserver(lifecycleOwner, this);
                this.observerKeys.put(newObserver, keysOfSameLifecycleOwner);
                // The new observer is handed to the owner's lifecycle through a; the observer
                // entry is created only once per owner.
                lifecycleOwner.getLifecycle().a(newObserver);
            }
        }
    }

    public final void start(LifecycleOwner lifecycleOwner) {
        synchronized (this.lock) {
            // Owners without active use cases are ignored entirely and never enter the stack.
            if (this.hasActiveUseCases(lifecycleOwner)) {
                // With an empty stack the owner is simply pushed and resumed. With a non-empty
                // stack in operating mode 2 the owner is resumed without being pushed.
                if (this.lifecycleStack.isEmpty()) {
                    this.lifecycleStack.push(lifecycleOwner);
                } else {
                    CameraCoordinator cameraCoordinatorRef = this.cameraCoordinator;
                    // The newly started owner takes over from the owner on top of the stack
                    if (cameraCoordinatorRef == null || cameraCoordinatorRef.getCameraOperatingMode() != 2) {
                        LifecycleOwner topLifecycleOwner = (LifecycleOwner)this.lifecycleStack.peek();
                        if (!lifecycleOwner.equals(topLifecycleOwner)) {
                            // Example: stack [A], start(B), mode not 2: A's cameras are suspended,
                            // B is taken out of any lower position and pushed, giving [B, A], then
                            // B is resumed. Starting the owner already on top skips the suspend
                            // and keeps the stack unchanged.
                            this.suspendCameras(topLifecycleOwner);
                            this.lifecycleStack.remove(lifecycleOwner);
                            this.lifecycleStack.push(lifecycleOwner);
                        }
                    }
                }

                this.resumeCameras(lifecycleOwner);
            }
        }
    }

    public final void stop(LifecycleOwner lifecycleOwner) {
        synchronized (this.lock) {
            // Example: stack [B, A], stop(B): B is removed and suspended, leaving [A], and A is
            // resumed. Stopping an owner below the top only removes and suspends it, and the top
            // is resumed again.
            this.lifecycleStack.remove(lifecycleOwner);
            this.suspendCameras(lifecycleOwner);
            if (!this.lifecycleStack.isEmpty()) {
                this.resumeCameras((LifecycleOwner)this.lifecycleStack.peek());
            }

        }
    }

    public final void
    suspendCameras(LifecycleOwner lifecycleOwner) {
        synchronized (this.lock) {
            LifecycleCameraObserver lifecycleCameraObserver = this.findObserver(lifecycleOwner);
            // An owner with no observer has no bindings, so there is nothing to suspend.
            if (lifecycleCameraObserver == null) {
                return;
            }

            Set keysOfSameLifecycleOwner = (Set)this.observerKeys.get(lifecycleCameraObserver);
            Iterator iterator = keysOfSameLifecycleOwner.iterator();

            while(iterator.hasNext()) {
                // Every binding of the owner is suspended, including bindings with no use cases.
                CameraKey cameraKey = (CameraKey)iterator.next();
                CameraBinding cameraBinding = (CameraBinding)this.lifecycleCameras.get(cameraKey);
                cameraBinding.suspend();
            }

        }
    }

    /**
     * Resumes only bindings that have use cases. Callers pass owners that passed hasActiveUseCases
     * or sit on the stack, so an observer is expected to exist here.
     */
    public final void resumeCameras(LifecycleOwner lifecycleOwner) {
        synchronized (this.lock) {
            LifecycleCameraObserver lifecycleCameraObserver = this.findObserver(lifecycleOwner);
            Set keysOfSameLifecycleOwner = (Set)this.observerKeys.get(lifecycleCameraObserver);
            Iterator iterator = keysOfSameLifecycleOwner.iterator();

            // The outer loop runs once: the inner loop visits each key and the return follows it.
            while(true) {
                while(iterator.hasNext()) {
                    CameraKey cameraKey = (CameraKey)iterator.next();
                    CameraBinding cameraBinding = (CameraBinding)this.lifecycleCameras.get(cameraKey);
                    if (!cameraBinding.getUseCases().isEmpty()) {
                        cameraBinding.resume();
                    }
                }

                return;
            }
        }
    }
}
