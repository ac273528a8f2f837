package app.codec;

import common.EncoderRegistry;
import encoders.Encoder;
import encoders.EncodingContext;

/**
 * Registers descriptors 1 and 2 for Marker, with DEFAULT visibility, on class initialisation.
 */
public final class ThrowingEncoderFour implements Encoder {
    public static final ThrowingEncoderFour INSTANCE = new ThrowingEncoderFour();
    static { EncoderRegistry.register(EncoderRegistry.propertyOf(Marker.class, new FieldDescriptor(1, Visibility.DEFAULT))); EncoderRegistry.register(EncoderRegistry.propertyOf(Marker.class, new FieldDescriptor(2, Visibility.DEFAULT))); }
    @Override
    public final void encode(Object object, Object context) {
        com.ixrevan.sentry.h_2.z(object);
        EncodingContext encodingContext = (EncodingContext) context;
        // throw null raises NullPointerException, so no call completes.
        throw null;
    }
}
