package helpers

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass

/**
 * kotlin-reflect's reading of a runtime annotation's arguments into an argument visitor
 * (ReflectClassStructure.processAnnotationArguments), which the library keeps private: reached
 * here by reflection.
 */
object AnnotationArguments {
    private val structure by lazy {
        Class.forName("kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectClassStructure")
    }

    private val process by lazy {
        structure.getDeclaredMethod(
            "processAnnotationArguments",
            KotlinJvmBinaryClass.AnnotationArgumentVisitor::class.java,
            Annotation::class.java,
            Class::class.java,
        ).apply { isAccessible = true }
    }

    fun visit(visitor: KotlinJvmBinaryClass.AnnotationArgumentVisitor, annotation: Annotation, annotationClass: Class<*>) {
        process.invoke(structure.getField("INSTANCE").get(null), visitor, annotation, annotationClass)
    }
}
