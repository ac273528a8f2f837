/*
 * Registers marker data when the class loads and exposes a singleton ObjectEncoder whose encode
 * never returns normally. The static block builds and freezes two EncoderRegistry maps keyed by
 * Marker.class, holding MarkerImpl numbers 1 and 2. encode hands obj to another routine, casts the
 * context, and then throws.
 */
package app.codec;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import app.support.EncoderRegistry;

public final class DefaultCodecRegistrarTwo implements ObjectEncoder {
    public static final DefaultCodecRegistrarTwo INSTANCE = new DefaultCodecRegistrarTwo();

    static {
        EncoderRegistry.freeze(EncoderRegistry.mapOf(Marker.class, new MarkerImpl(1, Visibility.DEFAULT)));
        EncoderRegistry.freeze(EncoderRegistry.mapOf(Marker.class, new MarkerImpl(2, Visibility.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        com.ixrevan.sentry.h_2.z(obj);
        // If obj2 is not an ObjectEncoderContext, this cast throws ClassCastException first.
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // Always ends in a NullPointerException.
        throw null;
    }
}
