package app.codec;

import common.EncoderRegistry;
import encoders.Encoder;
import encoders.EncodingContext;

/**
 * Registers one descriptor, number 1, for Marker when the class initialises.
 */
public final class ThrowingEncoderTwo implements Encoder {
    public static final ThrowingEncoderTwo INSTANCE = new ThrowingEncoderTwo();
    static { EncoderRegistry.register(EncoderRegistry.propertyOf(Marker.class, new FieldDescriptor(1, Visibility.DEFAULT))); }
    @Override
    public final void encode(Object object, Object context) {
        com.ixrevan.sentry.h_2.z(object);
        EncodingContext encodingContext = (EncodingContext) context;
        // Always ends in NullPointerException from throw null.
        throw null;
    }
}
