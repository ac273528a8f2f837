package signatures

import kotlin.reflect.jvm.internal.impl.load.kotlin.AnnotationsContainerWithConstants
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature

/**
 * How a constant is read from a class's loaded annotations and constants, given the container and
 * the member signature: PROPERTY reads property constants, GETTER reads annotation parameter
 * default values (kept on the parameter's getter).
 */
object ConstantLookups {
    @JvmField
    val PROPERTY: (Any?, Any?) -> Any? = { container, signature ->
        (container as AnnotationsContainerWithConstants<*, *>).propertyConstants[signature as MemberSignature]
    }

    @JvmField
    val GETTER: (Any?, Any?) -> Any? = { container, signature ->
        (container as AnnotationsContainerWithConstants<*, *>).annotationParametersDefaultValues[signature as MemberSignature]
    }
}
