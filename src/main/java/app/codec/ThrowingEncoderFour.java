/*
 * Shared ObjectEncoder whose encode always throws. Initializing the class freezes two
 * EncoderRegistry maps from Marker.class to MarkerImpl 1 and 2 with Visibility.DEFAULT.
 */
package app.codec;

import app.support.EncoderRegistry;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ThrowingEncoderFour implements ObjectEncoder {
    public static final ThrowingEncoderFour INSTANCE = new ThrowingEncoderFour();
    static { EncoderRegistry.freeze(EncoderRegistry.mapOf(Marker.class, new MarkerImpl(1, Visibility.DEFAULT))); EncoderRegistry.freeze(EncoderRegistry.mapOf(Marker.class, new MarkerImpl(2, Visibility.DEFAULT))); }
    @Override
    public final void encode(Object object, Object context) {
        com.ixrevan.sentry.h_2.z(object);
        ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
        // Raises NullPointerException on every call, after z has run.
        throw null;
    }
}
