/*
 * Declares a singleton ObjectEncoder whose static initializer builds and freezes four marker maps
 * tagged 1 to 4 with default visibility.
 */
package app.codec;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import app.support.EncoderRegistry;

public final class MetricEncoder implements ObjectEncoder {
    public static final MetricEncoder INSTANCE = new MetricEncoder();

    static {
        EncoderRegistry.freeze(EncoderRegistry.mapOf(Marker.class, new MarkerImpl(1, Visibility.DEFAULT)));
        EncoderRegistry.freeze(EncoderRegistry.mapOf(Marker.class, new MarkerImpl(2, Visibility.DEFAULT)));
        EncoderRegistry.freeze(EncoderRegistry.mapOf(Marker.class, new MarkerImpl(3, Visibility.DEFAULT)));
        EncoderRegistry.freeze(EncoderRegistry.mapOf(Marker.class, new MarkerImpl(4, Visibility.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The object goes to a helper before the context is cast.
        com.ixrevan.sentry.h_2.z(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // Throwing null raises a NullPointerException, so encode never returns normally.
        throw null;
    }
}
