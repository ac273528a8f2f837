package app.codec;

import app.encoding.Encoder;
import app.encoding.EncodingContext;
import app.support.EncoderRegistry;

public final class LabelEncoder implements Encoder {
    public static final LabelEncoder INSTANCE = new LabelEncoder();

    static {
        // Freezes three marker maps tagged 1 to 3 in DEFAULT mode. None of the maps is kept.
        EncoderRegistry.freeze(EncoderRegistry.mapOf(Marker.class, new MarkerImpl(1, EncodingMode.DEFAULT)));
        EncoderRegistry.freeze(EncoderRegistry.mapOf(Marker.class, new MarkerImpl(2, EncodingMode.DEFAULT)));
        EncoderRegistry.freeze(EncoderRegistry.mapOf(Marker.class, new MarkerImpl(3, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        com.ixrevan.sentry.h_2.z(obj);
        EncodingContext context = (EncodingContext) obj2;
        throw null;
    }
}
