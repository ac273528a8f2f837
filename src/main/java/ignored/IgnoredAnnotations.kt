package ignored

import kotlin.reflect.jvm.internal.impl.SpecialJvmAnnotations
import kotlin.reflect.jvm.internal.impl.name.ClassId

/** Annotation classes whose arguments annotation loading skips: the JVM's own special annotations. */
object IgnoredAnnotations {
    @JvmField
    val CLASS_IDS: Set<ClassId> = SpecialJvmAnnotations.INSTANCE.getSPECIAL_ANNOTATIONS()
}
