/*
 * Shared ObjectEncoder whose encode always throws. Loading the class freezes two EncoderRegistry
 * maps from Marker.class to MarkerImpl 1 and 2 with Visibility.DEFAULT.
 */
package app.codec;

import app.support.EncoderRegistry;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ThrowingEncoderTen implements ObjectEncoder {
    public static final ThrowingEncoderTen INSTANCE = new ThrowingEncoderTen();
    static { EncoderRegistry.freeze(EncoderRegistry.mapOf(Marker.class, new MarkerImpl(1, Visibility.DEFAULT))); EncoderRegistry.freeze(EncoderRegistry.mapOf(Marker.class, new MarkerImpl(2, Visibility.DEFAULT))); }
    @Override
    public final void encode(Object object, Object context) {
        com.ixrevan.sentry.h_2.z(object);
        ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
        // Raises NullPointerException on each call, once z has run.
        throw null;
    }
}
