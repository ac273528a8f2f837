package app.codec;

import encoding.Encoder;
import encoding.EncodingContext;
import registry.EncoderRegistry;

public final class DefaultCodecRegistrarThree implements Encoder {
    public static final DefaultCodecRegistrarThree INSTANCE = new DefaultCodecRegistrarThree();

    static {
        // Class initialization registers only field tag 1 for Marker.
        Class<Marker> markerClass = Marker.class;
        EncoderRegistry.register(EncoderRegistry.entry(markerClass, new FieldDescriptor(1, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        com.ixrevan.sentry.h_2.z(obj);
        // If obj2 is not an EncodingContext, this cast throws ClassCastException first.
        EncodingContext context = (EncodingContext) obj2;
        // Always ends in a NullPointerException.
        throw null;
    }
}
