package app.gallaza.lambda;

import java.util.Collections;
import java.util.List;

import app.identity.LibraryInternals;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * One-argument builder body chosen by index and bound to argument. The builder passed to invoke
 * receives the elements that body declares.
 */
public final class IndexedLambda extends Lambda implements Function1 {
    public final Object argument;
    public final int index;

    public IndexedLambda(Object argument, int index) {
        super(1);
        this.argument = argument;
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) value;
        switch (index) {
            case 16: {
                // A polymorphic value is written as its type name followed by the value itself,
                // whose descriptor is resolved from context for the serializer's base class.
                PolymorphicSerializer serializer = (PolymorphicSerializer) argument;
                SerialDescriptor typeDescriptor = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor();
                builder.element("type", typeDescriptor, Collections.emptyList(), false);
                SerialDescriptor valueDescriptor = SerialDescriptorsKt.buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.getBaseClass().getSimpleName() + ">",
                        SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0], element -> Unit.INSTANCE);
                builder.element("value", valueDescriptor, Collections.emptyList(), false);
                builder.setAnnotations((List) LibraryInternals.readField(PolymorphicSerializer.class, "_annotations", serializer));
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("No builder body for index " + index);
        }
    }
}
