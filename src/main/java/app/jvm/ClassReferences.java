package app.jvm;

import kotlin.jvm.internal.ClassReference;

/** Makes Kotlin class references for Java classes. */
public final class ClassReferences {
    public static final ClassReferences FACTORY = new ClassReferences();

    public ClassReference of(Class<?> javaClass) {
        return new ClassReference(javaClass);
    }
}
