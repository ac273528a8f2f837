package app.identity;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reaches members that a library keeps private (lambda bodies, internal fields and helpers) from
 * the merged tasks that run them; exceptions thrown by the called member pass through unchanged.
 */
public final class LibraryInternals {
    private LibraryInternals() {
    }

    /** Calls a non-public method of owner on target (null for a static method) and returns its result. */
    public static Object invoke(Class<?> owner, String name, Object target, Class<?>[] parameterTypes, Object... arguments) {
        try {
            Method method = owner.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method.invoke(target, arguments);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(owner.getName() + "." + name, e);
        }
    }

    /** The value of a non-public field of owner on target. */
    public static Object readField(Class<?> owner, String name, Object target) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(owner.getName() + "." + name, e);
        }
    }

    /** Sets a non-public field of owner on target. */
    public static void writeField(Class<?> owner, String name, Object target, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(owner.getName() + "." + name, e);
        }
    }

    /** A library class by name, for classes that are not visible outside their package. */
    public static Class<?> type(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(name, e);
        }
    }

    /** The player whose component listener a video renderer's event dispatcher calls. */
    public static Object playerOf(Object eventDispatcher) {
        Object componentListener = readField(eventDispatcher.getClass(), "listener", eventDispatcher);
        return readField(componentListener.getClass(), "this$0", componentListener);
    }
    /** A new instance made through a non-public constructor of owner. */
    public static Object construct(Class<?> owner, Class<?>[] parameterTypes, Object... arguments) {
        try {
            java.lang.reflect.Constructor<?> constructor = owner.getDeclaredConstructor(parameterTypes);
            constructor.setAccessible(true);
            return constructor.newInstance(arguments);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(owner.getName() + ".<init>", e);
        }
    }
}
