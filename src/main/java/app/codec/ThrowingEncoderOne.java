package app.codec;

import common.EncoderRegistry;
import encoders.Encoder;
import encoders.EncodingContext;

/**
 * Its static block registers descriptors 1 to 4 for Marker, all with DEFAULT visibility, when the
 * class first initialises.
 */
public final class ThrowingEncoderOne implements Encoder {
    public static final ThrowingEncoderOne INSTANCE = new ThrowingEncoderOne();
    static { EncoderRegistry.register(EncoderRegistry.propertyOf(Marker.class, new FieldDescriptor(1, Visibility.DEFAULT))); EncoderRegistry.register(EncoderRegistry.propertyOf(Marker.class, new FieldDescriptor(2, Visibility.DEFAULT))); EncoderRegistry.register(EncoderRegistry.propertyOf(Marker.class, new FieldDescriptor(3, Visibility.DEFAULT))); EncoderRegistry.register(EncoderRegistry.propertyOf(Marker.class, new FieldDescriptor(4, Visibility.DEFAULT))); }
    @Override
    public final void encode(Object object, Object context) {
        com.ixrevan.sentry.h_2.z(object);
        EncodingContext encodingContext = (EncodingContext) context;
        // throw null raises NullPointerException, so encode never completes normally.
        throw null;
    }
}
