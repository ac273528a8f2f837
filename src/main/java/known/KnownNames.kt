package known

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName

/** Class ids that annotation loading looks for by name. */
object KnownNames {
    /** The meta-annotation the compiler puts on the implicit container class of a repeatable annotation. */
    @JvmField
    val CONTAINER: ClassId = ClassId.topLevel(FqName("kotlin.jvm.internal.RepeatableContainer"))
}
