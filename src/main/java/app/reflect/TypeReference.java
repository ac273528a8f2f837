/*
 * Captures a generic Java type, either from the type argument of an anonymous direct subclass or
 * from an explicit Type, in the canonical form GsonTypes produces. The raw class and the hash code
 * are computed once at construction. Equality compares the canonical types structurally, so two
 * references to the same type made either way are equal.
 */
package app.reflect;

import com.google.gson.internal.GsonTypes;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeReference<T>{
    public final Type type;
    public final Class rawType;
    public final int hash;

    public TypeReference() {
        // For new TypeReference<List<String>>() {} the superclass is TypeReference<List<String>>,
        // which gives type List<String> and raw type List; a raw subclass throws the first
        // message, and a deeper or unrelated hierarchy throws the second.
        Type superClass = this.getClass().getGenericSuperclass();
        if (superClass instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType)superClass;
            if (parameterized.getRawType() == TypeReference.class) {
                this.type = GsonTypes.canonicalize(parameterized.getActualTypeArguments()[0]);
                this.rawType = GsonTypes.getRawType(this.type);
                this.hash = this.type.hashCode();
                return;
            }
        } else if (superClass == TypeReference.class) {
            throw new IllegalStateException("TypeToken must be created with a type argument: new TypeToken<...>() {}; When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
        }
        throw new IllegalStateException("Must only create direct subclasses of TypeToken");
    }

    public TypeReference(Type type) {
        Objects.requireNonNull(type);
        this.type = GsonTypes.canonicalize(type);
        this.rawType = GsonTypes.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TypeReference && GsonTypes.equals(this.type, ((TypeReference)other).type);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return GsonTypes.typeToString(this.type);
    }
}
