package app.codec;

import common.EncoderRegistry;
import encoders.Encoder;
import encoders.EncodingContext;

public final class ThrowingEncoderSix implements Encoder {
    public static final ThrowingEncoderSix INSTANCE = new ThrowingEncoderSix();
    static { EncoderRegistry.register(EncoderRegistry.propertyOf(Marker.class, new FieldDescriptor(1, Visibility.DEFAULT))); EncoderRegistry.register(EncoderRegistry.propertyOf(Marker.class, new FieldDescriptor(2, Visibility.DEFAULT))); EncoderRegistry.register(EncoderRegistry.propertyOf(Marker.class, new FieldDescriptor(3, Visibility.DEFAULT))); EncoderRegistry.register(EncoderRegistry.propertyOf(Marker.class, new FieldDescriptor(4, Visibility.DEFAULT))); }
    @Override
    public final void encode(Object object, Object context) {
        com.ixrevan.sentry.h_2.z(object);
        EncodingContext encodingContext = (EncodingContext) context;
        throw null;
    }
}
