/*
 * Collects one annotation's arguments from a binary class into a name-to-constant map and, on
 * visitEnd, builds an AnnotationDescriptorImpl from that map and appends it to the caller's list,
 * unless the loader reports the class as a container annotation. Scalar arguments go through
 * SdkController.toAnnotationValue, while enums and class literals become EnumValue and
 * KClassValue. Nested annotations and arrays get their own visitors, which write back into the
 * same map when they end. The second constructor only wraps a refresh callback, and with no loader
 * visitEnd adds nothing.
 */
package widget

import app.liveness.observers.SdkController
import descriptors.Descriptors
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptorImpl
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.AnnotationValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValueFactory
import kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.KClassValue

/**
 * Two uses under one name. As an annotation's argument visitor (built by the annotation loader,
 * SdkController.visitAnnotation), it collects the arguments of one annotation of class [classId]
 * and, at the end, adds the annotation's descriptor to [result] (an implicit repeatable container
 * is left out). As the survey workspace refresher, [refresh] starts a new load of the workspace.
 */
class ArgumentVisitor private constructor(
    private val loader: SdkController?,
    private val descriptor: ClassDescriptor?,
    private val classId: ClassId?,
    private val result: MutableList<Any?>?,
    private val source: SourceElement?,
    private val onRefresh: (() -> Unit)?,
) : KotlinJvmBinaryClass.AnnotationArgumentVisitor {

    /**
     * The list is cast to MutableList and added to, so the caller must pass a mutable list;
     * nestedVisitor passes an ArrayList.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(loader: SdkController, descriptor: ClassDescriptor, classId: ClassId, result: List<Any?>, source: SourceElement?) :
        this(loader, descriptor, classId, result as MutableList<Any?>, source, null)

    /**
     * This form carries only the callback; with loader null, visitEnd returns at once and
     * nestedVisitor returns null.
     */
    constructor(onRefresh: () -> Unit) : this(null, null, null, null, null, onRefresh)

    /**
     * Keyed by argument name; a later visit with the same name replaces the earlier value, and the
     * map becomes the descriptor's arguments.
     */
    private val arguments = HashMap<Name, ConstantValue<*>>()

    /** Starts loading the workspace again. */
    fun refresh() {
        onRefresh?.invoke()
    }

    override fun visit(name: Name?, value: Any?) {
        // Arguments without a name are ignored here and in the other visit methods.
        if (name != null) arguments[name] = SdkController.toAnnotationValue(loader!!, name, value)
    }

    override fun visitClassLiteral(name: Name?, value: ClassLiteralValue) {
        if (name != null) arguments[name] = KClassValue(value)
    }

    override fun visitEnum(name: Name?, enumClassId: ClassId, enumEntryName: Name) {
        if (name != null) arguments[name] = EnumValue(enumClassId, enumEntryName)
    }

    override fun visitAnnotation(name: Name?, classId: ClassId): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
        val nested = nestedVisitor(classId) ?: return null
        // The wrapper delegates every call to the nested visitor but intercepts visitEnd, so the
        // nested annotation is built first and then stored under this argument's name.
        return object : KotlinJvmBinaryClass.AnnotationArgumentVisitor by nested.first {
            override fun visitEnd() {
                nested.first.visitEnd()
                // singleOrNull gives null when the nested visitor added nothing, as for a
                // container annotation, and the argument is then left out.
                val annotation = nested.second.singleOrNull() as AnnotationDescriptor? ?: return
                if (name != null) arguments[name] = AnnotationValue(annotation)
            }
        }
    }

    override fun visitArray(name: Name?): KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor? {
        // An unnamed array has no key in the map, so no visitor is returned and its elements are
        // not read.
        if (name == null) return null
        return object : KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor {
            private val elements = ArrayList<ConstantValue<*>>()

            override fun visit(value: Any?) {
                elements.add(SdkController.toAnnotationValue(loader!!, name, value))
            }

            override fun visitEnum(enumClassId: ClassId, enumEntryName: Name) {
                elements.add(EnumValue(enumClassId, enumEntryName))
            }

            override fun visitClassLiteral(value: ClassLiteralValue) {
                elements.add(KClassValue(value))
            }

            override fun visitAnnotation(classId: ClassId): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
                val nested = nestedVisitor(classId) ?: return null
                return object : KotlinJvmBinaryClass.AnnotationArgumentVisitor by nested.first {
                    override fun visitEnd() {
                        nested.first.visitEnd()
                        (nested.second.singleOrNull() as AnnotationDescriptor?)?.let { elements.add(AnnotationValue(it)) }
                    }
                }
            }

            override fun visitEnd() {
                // The array's type is the annotation parameter's; an argument with no such
                // parameter is dropped.
                val parameter = descriptor?.constructors?.singleOrNull()?.valueParameters?.firstOrNull { it.name == name }
                if (parameter != null) {
                    arguments[name] = ConstantValueFactory.INSTANCE.createArrayValue(elements, parameter.type)
                }
            }
        }
    }

    override fun visitEnd() {
        val loader = loader ?: return
        if (loader.isContainerAnnotation(classId!!)) return
        // Without a source the descriptor gets NO_SOURCE; descriptor and classId must be the
        // non-null values of the first constructor.
        result!!.add(AnnotationDescriptorImpl(descriptor!!.defaultType, arguments, source ?: SourceElement.NO_SOURCE))
    }

    /** A visitor for an annotation nested in this one's arguments, with the list it adds to. */
    private fun nestedVisitor(classId: ClassId): Pair<ArgumentVisitor, ArrayList<Any?>>? {
        val loader = loader ?: return null
        // Looks up the nested annotation's class in the loader's module, casting loader.data and
        // loader.settings to ModuleDescriptor and NotFoundClasses; the fresh list lets the caller
        // pick out the one descriptor the nested visitor adds.
        val nestedDescriptor = Descriptors.findClass(loader.data as ModuleDescriptor, classId, loader.settings as NotFoundClasses)
        val list = ArrayList<Any?>()
        return ArgumentVisitor(loader, nestedDescriptor, classId, list, SourceElement.NO_SOURCE) to list
    }
}
