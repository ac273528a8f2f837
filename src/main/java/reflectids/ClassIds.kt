package reflectids

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.name.ClassId

/** Class ids of loaded Java classes. */
object ClassIds {
    /** The id of klass: its package and its chain of outer class names. */
    @JvmStatic
    fun of(klass: Class<*>): ClassId = ReflectClassUtilKt.getClassId(klass)
}
