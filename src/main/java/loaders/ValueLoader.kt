package loaders

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/** Loads the compile-time constant of a property read from its Kotlin metadata, or null when it has none. */
interface ValueLoader {
    fun loadPropertyConstant(context: ProtoContainer, property: ProtoBuf.Property, expectedType: KotlinType): Any?

    /** The constant behind a property's getter. */
    fun loadGetterConstant(context: ProtoContainer, property: ProtoBuf.Property, expectedType: KotlinType): Any?
}
