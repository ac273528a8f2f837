package app.codec;

import common.EncoderRegistry;
import encoders.Encoder;
import encoders.EncodingContext;

/**
 * Registers descriptors 1 to 3 for Marker, each with DEFAULT visibility, when the class
 * initialises.
 */
public final class ThrowingEncoderThree implements Encoder {
    public static final ThrowingEncoderThree INSTANCE = new ThrowingEncoderThree();
    static { EncoderRegistry.register(EncoderRegistry.propertyOf(Marker.class, new FieldDescriptor(1, Visibility.DEFAULT))); EncoderRegistry.register(EncoderRegistry.propertyOf(Marker.class, new FieldDescriptor(2, Visibility.DEFAULT))); EncoderRegistry.register(EncoderRegistry.propertyOf(Marker.class, new FieldDescriptor(3, Visibility.DEFAULT))); }
    @Override
    public final void encode(Object object, Object context) {
        com.ixrevan.sentry.h_2.z(object);
        EncodingContext encodingContext = (EncodingContext) context;
        // throw null raises NullPointerException, so encode never returns normally.
        throw null;
    }
}
