package app.codec;

import encoding.Encoder;
import encoding.EncodingContext;
import registry.EncoderRegistry;

public final class DefaultCodecRegistrarOne implements Encoder {
    public static final DefaultCodecRegistrarOne INSTANCE = new DefaultCodecRegistrarOne();

    static {
        // Class initialization registers Marker entries with field tags 1 and 2.
        Class<Marker> markerClass = Marker.class;
        EncoderRegistry.register(EncoderRegistry.entry(markerClass, new FieldDescriptor(1, EncodingMode.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.entry(markerClass, new FieldDescriptor(2, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        com.ixrevan.sentry.h_2.z(obj);
        // If obj2 is not an EncodingContext, this cast throws ClassCastException before the throw
        // below.
        EncodingContext context = (EncodingContext) obj2;
        // Always ends in a NullPointerException.
        throw null;
    }
}
