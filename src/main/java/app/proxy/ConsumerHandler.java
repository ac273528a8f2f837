/*
 * Adapts a Kotlin callback to a Java functional-interface proxy: the handler routes each proxied
 * call by method name and argument count, so only a one-argument accept ever reaches the callback.
 */
package app.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import app.function.Callback;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.JvmClassMappingKt;

/**
 * Backs a java.util.function.Consumer proxy: accept(value) passes the value, cast to the expected
 * class, to the callback; equals, hashCode and toString answer for the proxy itself.
 */
public final class ConsumerHandler implements InvocationHandler {
    private final ClassReference valueClass;
    private final Callback callback;

    public ConsumerHandler(ClassReference valueClass, Callback callback) {
        this.valueClass = valueClass;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        // Proxies pass a null args array for methods without parameters, which is read here as a
        // count of zero.
        int count = args == null ? 0 : args.length;
        if (name.equals("accept") && count == 1) {
            // Class.cast throws ClassCastException for a value of another class and lets null
            // through unchanged.
            callback.invoke(JvmClassMappingKt.getJavaClass(valueClass).cast(args[0]));
            return null;
        }
        if (name.equals("equals") && count == 1) {
            return proxy == args[0];
        }
        if (name.equals("hashCode") && count == 0) {
            return System.identityHashCode(callback);
        }
        if (name.equals("toString") && count == 0) {
            return "Consumer(" + callback + ")";
        }
        // Any other call, such as accept with two arguments, ends here.
        throw new UnsupportedOperationException("Unexpected method call " + name);
    }
}
