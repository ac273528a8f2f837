package app.verification;

import com.google.crypto.tink.ProtoKeySerialization;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;

/**
 * Reaches the Tink members that MultiTypeHandler's key parsers were written against but that Tink
 * keeps private: the per-key-type toVariant of each *ProtoSerialization class. A
 * GeneralSecurityException thrown by the called member passes through unchanged.
 */
final class TinkInternals {
    private TinkInternals() {
    }

    /**
     * The parameters variant that serializationClass maps outputPrefixType to (its private static
     * toVariant). An output prefix type the key type does not support throws
     * GeneralSecurityException.
     */
    @SuppressWarnings("unchecked")
    static <T> T toVariant(Class<?> serializationClass, ProtoKeySerialization.OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        try {
            Method method = serializationClass.getDeclaredMethod("toVariant", ProtoKeySerialization.OutputPrefixType.class);
            method.setAccessible(true);
            return (T) method.invoke(null, outputPrefixType);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof GeneralSecurityException) {
                throw (GeneralSecurityException) cause;
            }
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(serializationClass.getName() + ".toVariant", e);
        }
    }
}
