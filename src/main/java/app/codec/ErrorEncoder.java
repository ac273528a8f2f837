package app.codec;

import app.encoding.Encoder;
import app.encoding.EncodingContext;
import app.support.EncoderRegistry;

/**
 * Static block freezes three marker maps tagged 1 to 3, all in DEFAULT mode. None of the resulting
 * maps is kept.
 */
public final class ErrorEncoder implements Encoder {
    public static final ErrorEncoder INSTANCE = new ErrorEncoder();

    static {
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
