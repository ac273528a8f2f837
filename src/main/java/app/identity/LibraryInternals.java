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
            throw rethrow(e);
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
            throw rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(owner.getName() + ".<init>", e);
        }
    }

    // By JVM name, for members Java source cannot name: private or protected ones, and Kotlin members
    // whose names carry a hyphen (value-class mangling such as "setTransformOrigin-__ExYCQ"). They are
    // looked up on the target's class, its superclasses and interfaces.

    /** Calls the method name on target with arguments (primitive parameters take their boxed values). */
    public static Object call(Object target, String name, Object... arguments) {
        return run(find(target.getClass(), name, arguments), target, arguments);
    }

    /** Calls the static method name of owner. */
    public static Object callStatic(Class<?> owner, String name, Object... arguments) {
        return run(find(owner, name, arguments), null, arguments);
    }

    /** The value of the field name on target. */
    public static Object get(Object target, String name) {
        try {
            return field(target.getClass(), name).get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(name, e);
        }
    }

    /** Sets the field name on target. */
    public static void set(Object target, String name, Object value) {
        try {
            field(target.getClass(), name).set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(name, e);
        }
    }

    private static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        throw new IllegalStateException(type.getName() + "." + name);
    }

    private static Method find(Class<?> type, String name, Object[] arguments) {
        Method found = search(type, name, arguments);
        if (found == null) {
            throw new IllegalStateException(type.getName() + "." + name);
        }
        found.setAccessible(true);
        return found;
    }

    private static Method search(Class<?> type, String name, Object[] arguments) {
        if (type == null) {
            return null;
        }
        for (Method m : type.getDeclaredMethods()) {
            if (m.getName().equals(name) && accepts(m.getParameterTypes(), arguments)) {
                return m;
            }
        }
        Method found = search(type.getSuperclass(), name, arguments);
        for (Class<?> i : type.getInterfaces()) {
            if (found == null) {
                found = search(i, name, arguments);
            }
        }
        return found;
    }

    private static boolean accepts(Class<?>[] parameters, Object[] arguments) {
        if (parameters.length != arguments.length) {
            return false;
        }
        for (int i = 0; i < parameters.length; i++) {
            Class<?> p = parameters[i];
            Object a = arguments[i];
            if (p.isPrimitive()) {
                if (a == null || !boxed(p).isInstance(a)) {
                    return false;
                }
            } else if (a != null && !p.isInstance(a)) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> boxed(Class<?> primitive) {
        if (primitive == int.class) return Integer.class;
        if (primitive == long.class) return Long.class;
        if (primitive == boolean.class) return Boolean.class;
        if (primitive == float.class) return Float.class;
        if (primitive == double.class) return Double.class;
        if (primitive == short.class) return Short.class;
        if (primitive == byte.class) return Byte.class;
        return Character.class;
    }

    private static Object run(Method method, Object target, Object[] arguments) {
        try {
            return method.invoke(target, arguments);
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(method.getName(), e);
        }
    }

    /** The exception a called member threw, as it was thrown. */
    private static RuntimeException rethrow(InvocationTargetException e) {
        Throwable cause = e.getCause();
        if (cause instanceof RuntimeException) {
            throw (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        throw new IllegalStateException(cause);
    }
}
