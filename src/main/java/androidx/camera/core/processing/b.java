package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs one of six static processor calls on c with d as argument; any value of b above 4 takes the
 * default branch.
 */
public final class b implements Runnable {

    // Selects which action run() performs.
    public final int b;
    /**
     * The casts happen only in run(), so c and d must match the selected action or the task throws
     * ClassCastException where it runs.
     */
    public final Object c;
    public final Object d;

    public b(Object target, Object argument, int i) {
        this.b = i;
        this.c = target;
        this.d = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                callLambda(DefaultSurfaceProcessor.class, "lambda$snapshot$6", this.c, DefaultSurfaceProcessor.PendingSnapshot.class, this.d);
                return;
            case 1:
                callLambda(SurfaceOutputImpl.class, "lambda$requestClose$1", this.c, AtomicReference.class, this.d);
                return;
            case 2:
                callLambda(DefaultSurfaceProcessor.class, "lambda$onOutputSurface$4", this.c, SurfaceOutput.class, this.d);
                return;
            case 3:
                callLambda(DefaultSurfaceProcessor.class, "lambda$onInputSurface$2", this.c, SurfaceRequest.class, this.d);
                return;
            case 4:
                callLambda(SurfaceProcessorWithExecutor.class, "lambda$onInputSurface$0", this.c, SurfaceRequest.class, this.d);
                return;
            default:
                callLambda(SurfaceProcessorWithExecutor.class, "lambda$onOutputSurface$1", this.c, SurfaceOutput.class, this.d);
                return;
        }
    }

    /**
     * Runs a lambda body of a CameraX class. CameraX keeps these bodies private, so they are
     * called by the names they are compiled under (camera-core 1.5.3); their exceptions pass
     * through unchanged.
     */
    static void callLambda(Class<?> owner, String name, Object target, Class<?> argumentType, Object argument) {
        invoke(owner, name, target, new Class<?>[]{argumentType}, argument);
    }

    /**
     * Calls a library method that is not public (a lambda body or an internal getter) on target
     * (null for a static method) and returns its result; its exceptions pass through unchanged.
     */
    static Object invoke(Class<?> owner, String name, Object target, Class<?>[] parameterTypes, Object... arguments) {
        try {
            java.lang.reflect.Method method = owner.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method.invoke(target, arguments);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No " + owner.getSimpleName() + "." + name, e);
        }
    }

    /** Reads a library field that is not public. */
    static Object readField(Class<?> owner, String name, Object target) {
        try {
            java.lang.reflect.Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No " + owner.getSimpleName() + "." + name, e);
        }
    }

    /** Sets a library field that is not public. */
    static void writeField(Class<?> owner, String name, Object target, Object value) {
        try {
            java.lang.reflect.Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No " + owner.getSimpleName() + "." + name, e);
        }
    }
}
