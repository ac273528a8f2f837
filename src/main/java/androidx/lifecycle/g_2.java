/*
 * Handles a lifecycle event in one of three ways, chosen by the kind stored in b. With kind 0 it
 * calls the matching DefaultLifecycleObserver callback on c_3 and then passes the event on to d,
 * if d is set. With kind 1 it waits for ON_START, then removes itself from the Lifecycle held in
 * c_3 and schedules OnRecreation on the registry held in d. Any other kind, such as the 2 set by
 * the one-argument constructor, hands the event to the CallbackInfo in d for target c_3.
 */
package androidx.lifecycle;

import java.util.HashMap;
import java.util.List;

public final class g_2 implements LifecycleEventObserver {
    public final int b;
    public final Object c_3;
    public final Object d;

    /**
     * c_3 and d must have the types that the chosen branch casts them to. Otherwise the first
     * event throws ClassCastException.
     */
    public g_2(Object target, Object delegate, int kind) {
        this.b = kind;
        this.c_3 = target;
        this.d = delegate;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {

        switch (this.b) {
            case 0: {
                // Relies on Lifecycle.Event declaring its constants in the order create, start, resume, pause,
                // stop, destroy, any. ON_ANY throws here, so the delegate never receives it.
                switch (event.ordinal()) {
                    case 0:
                        ((DefaultLifecycleObserver)this.c_3).onCreate(owner);
                        break;
                    case 1:
                        ((DefaultLifecycleObserver)this.c_3).onStart(owner);
                        break;
                    case 2:
                        ((DefaultLifecycleObserver)this.c_3).onResume(owner);
                        break;
                    case 3:
                        ((DefaultLifecycleObserver)this.c_3).onPause(owner);
                        break;
                    case 4:
                        ((DefaultLifecycleObserver)this.c_3).onStop(owner);
                        break;
                    case 5:
                        ((DefaultLifecycleObserver)this.c_3).onDestroy(owner);
                        break;
                    case 6:
                        throw new IllegalArgumentException("ON_ANY must not been send by anybody");
                }
                // Runs after the typed callback, so the delegate sees the event second. A null
                // delegate is skipped.
                LifecycleEventObserver observer = (LifecycleEventObserver) this.d;
                if (observer != null) {
                    observer.onStateChanged(owner, event);
                }
                break;
            }
            case 1: {
                // Every event other than ON_START is ignored. Removing the observer on ON_START
                // makes this a one-time action.
                if(event != Lifecycle.Event.ON_START)
                    return;
                ((Lifecycle)this.c_3).removeObserver(this);
                ((androidx.savedstate.SavedStateRegistry)this.d).runOnNextRecreation(LegacySavedStateHandleController.OnRecreation.class);
                break;
            }
            default: {
                // invokeCallbacks gets the owner, the event and the target object, so the handlers
                // registered for that event run against c_3.
                java.util.Map handlersByEvent = ((ClassesInfoCache.CallbackInfo)this.d).mEventToHandlers;
                List handlers = (List)handlersByEvent.get(event);
                Object target = this.c_3;
                ((ClassesInfoCache.CallbackInfo)this.d).invokeCallbacks(owner, event, target);
                List anyHandlers = (List)handlersByEvent.get(Lifecycle.Event.ON_ANY);
                break;
            }
        }
    }
    /**
     * The handler info is looked up per target class and computed through cache.getInfo only when it is
     * not cached.
     */
    public g_2(Object target) {
        // Kind 2 sends every event to the default branch.
        this.b = 2;
        this.c_3 = target;
        ClassesInfoCache cache = ClassesInfoCache.sInstance;
        Class<?> klass = target.getClass();
        ClassesInfoCache.CallbackInfo info = cache.getInfo(klass);
        this.d = info;
    }
}
