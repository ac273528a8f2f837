package app.codec;

import common.EncoderRegistry;
import encoders.Encoder;
import encoders.EncodingContext;

public final class ThrowingEncoderTen implements Encoder {
    public static final ThrowingEncoderTen INSTANCE = new ThrowingEncoderTen();
    static { EncoderRegistry.register(EncoderRegistry.propertyOf(Marker.class, new FieldDescriptor(1, Visibility.DEFAULT))); EncoderRegistry.register(EncoderRegistry.propertyOf(Marker.class, new FieldDescriptor(2, Visibility.DEFAULT))); }
    @Override
    public final void encode(Object object, Object context) {
        com.ixrevan.sentry.h_2.z(object);
        EncodingContext encodingContext = (EncodingContext) context;
        throw null;
    }
}
