package app.codec;

import common.EncoderRegistry;
import encoders.Encoder;
import encoders.EncodingContext;

public final class ThrowingEncoderFive implements Encoder {
    public static final ThrowingEncoderFive INSTANCE = new ThrowingEncoderFive();
    static { EncoderRegistry.register(EncoderRegistry.propertyOf(Marker.class, new FieldDescriptor(1, Visibility.DEFAULT))); EncoderRegistry.register(EncoderRegistry.propertyOf(Marker.class, new FieldDescriptor(2, Visibility.DEFAULT))); EncoderRegistry.register(EncoderRegistry.propertyOf(Marker.class, new FieldDescriptor(3, Visibility.DEFAULT))); }
    @Override
    public final void encode(Object object, Object context) {
        com.ixrevan.sentry.h_2.z(object);
        EncodingContext encodingContext = (EncodingContext) context;
        throw null;
    }
}
