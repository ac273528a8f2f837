/*
 * Declares one lookup for each place an annotation can sit in Kotlin metadata: classes, callables,
 * backing and delegate fields, enum entries, value parameters, receivers, types and type
 * parameters. Each lookup returns the annotations as a list of untyped items.
 */
package loaders

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer

/** Loads the annotations of a class read from its Kotlin metadata, one lookup per kind of declaration. */
interface AnnotationLoader {
    fun loadClassAnnotations(container: ProtoContainer): List<Any?>

    /**
     * kind tells which callable the message stands for, so one method serves several kinds of
     * declaration.
     */
    fun loadCallableAnnotations(context: ProtoContainer, message: MessageLite, kind: AnnotatedCallableKind): List<Any?>

    fun loadBackingFieldAnnotations(context: ProtoContainer, property: ProtoBuf.Property): List<Any?>

    fun loadDelegateFieldAnnotations(context: ProtoContainer, property: ProtoBuf.Property): List<Any?>

    /** The annotations of an enum entry. */
    fun loadValueParameterAnnotations(context: ProtoContainer, annotation: ProtoBuf.EnumEntry): List<Any?>

    /**
     * parameterIndex gives the parameter's position in the callable named by callableContainer,
     * alongside the parameter's own proto.
     */
    fun loadParameterAnnotations(
        context: ProtoContainer,
        callableContainer: MessageLite,
        kind: AnnotatedCallableKind,
        parameterIndex: Int,
        proto: ProtoBuf.ValueParameter
    ): List<Any?>

    fun loadReceiverAnnotations(context: ProtoContainer, message: MessageLite, kind: AnnotatedCallableKind): List<Any?>

    /**
     * The type and type-parameter lookups take no container; they take a NameResolver to read the
     * names the proto refers to.
     */
    fun loadTypeAnnotations(proto: ProtoBuf.Type, nameResolver: NameResolver): List<Any?>

    fun loadTypeParameterAnnotations(proto: ProtoBuf.TypeParameter, nameResolver: NameResolver): List<Any?>
}
