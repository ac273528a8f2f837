/*
 * Shared ObjectEncoder whose encode never returns normally. Loading the class freezes three
 * EncoderRegistry maps, each from Marker.class to a MarkerImpl numbered 1, 2 or 3 with
 * Visibility.DEFAULT.
 */
package app.codec;

import app.support.EncoderRegistry;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ThrowingEncoderNine implements ObjectEncoder {
    public static final ThrowingEncoderNine INSTANCE = new ThrowingEncoderNine();
    static { EncoderRegistry.freeze(EncoderRegistry.mapOf(Marker.class, new MarkerImpl(1, Visibility.DEFAULT))); EncoderRegistry.freeze(EncoderRegistry.mapOf(Marker.class, new MarkerImpl(2, Visibility.DEFAULT))); EncoderRegistry.freeze(EncoderRegistry.mapOf(Marker.class, new MarkerImpl(3, Visibility.DEFAULT))); }
    @Override
    public final void encode(Object object, Object context) {
        com.ixrevan.sentry.h_2.z(object);
        ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
        // throw null makes each call end with NullPointerException.
        throw null;
    }
}
