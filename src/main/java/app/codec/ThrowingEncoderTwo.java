/*
 * Shared ObjectEncoder whose encode always throws. Initializing the class freezes one
 * EncoderRegistry map from Marker.class to MarkerImpl 1 with Visibility.DEFAULT.
 */
package app.codec;

import app.support.EncoderRegistry;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ThrowingEncoderTwo implements ObjectEncoder {
    public static final ThrowingEncoderTwo INSTANCE = new ThrowingEncoderTwo();
    static { EncoderRegistry.freeze(EncoderRegistry.mapOf(Marker.class, new MarkerImpl(1, Visibility.DEFAULT))); }
    @Override
    public final void encode(Object object, Object context) {
        com.ixrevan.sentry.h_2.z(object);
        ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
        // Each call ends here with NullPointerException.
        throw null;
    }
}
