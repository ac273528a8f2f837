/*
 * Removes one listener from its component later, by invoking the stored remove method with the
 * listener as the argument.
 */
package app.window;

import java.lang.reflect.Method;

/** A registered listener; dispose() removes it through the component's remove method. */
public final class ListenerSubscription {
    private final Method removeMethod;
    private final Object component;
    private final Object listener;

    public ListenerSubscription(Method removeMethod, Object component, Object listener) {
        this.removeMethod = removeMethod;
        this.component = component;
        this.listener = listener;
    }

    public void dispose() {
        try {
            removeMethod.invoke(component, listener);
        } catch (ReflectiveOperationException e) {
            // Reflective failures, including exceptions thrown by the remove method itself, become
            // an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
