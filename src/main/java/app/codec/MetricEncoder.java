package app.codec;

import app.encoding.Encoder;
import app.encoding.EncodingContext;
import app.support.EncoderRegistry;

public final class MetricEncoder implements Encoder {
    public static final MetricEncoder INSTANCE = new MetricEncoder();

    static {
        // Freezes four marker maps tagged 1 through 4 in DEFAULT mode. The results are discarded,
        // so only the registry calls themselves have effect.
        EncoderRegistry.freeze(EncoderRegistry.mapOf(Marker.class, new MarkerImpl(1, EncodingMode.DEFAULT)));
        EncoderRegistry.freeze(EncoderRegistry.mapOf(Marker.class, new MarkerImpl(2, EncodingMode.DEFAULT)));
        EncoderRegistry.freeze(EncoderRegistry.mapOf(Marker.class, new MarkerImpl(3, EncodingMode.DEFAULT)));
        EncoderRegistry.freeze(EncoderRegistry.mapOf(Marker.class, new MarkerImpl(4, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        com.ixrevan.sentry.h_2.z(obj);
        EncodingContext context = (EncodingContext) obj2;
        throw null;
    }
}
