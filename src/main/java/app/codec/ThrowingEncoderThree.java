/*
 * Shared ObjectEncoder whose encode never returns normally. Class initialization freezes three
 * EncoderRegistry maps, each from Marker.class to a MarkerImpl numbered 1, 2 or 3 with
 * Visibility.DEFAULT.
 */
package app.codec;

import app.support.EncoderRegistry;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ThrowingEncoderThree implements ObjectEncoder {
    public static final ThrowingEncoderThree INSTANCE = new ThrowingEncoderThree();
    static { EncoderRegistry.freeze(EncoderRegistry.mapOf(Marker.class, new MarkerImpl(1, Visibility.DEFAULT))); EncoderRegistry.freeze(EncoderRegistry.mapOf(Marker.class, new MarkerImpl(2, Visibility.DEFAULT))); EncoderRegistry.freeze(EncoderRegistry.mapOf(Marker.class, new MarkerImpl(3, Visibility.DEFAULT))); }
    @Override
    public final void encode(Object object, Object context) {
        com.ixrevan.sentry.h_2.z(object);
        ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
        // throw null makes every call end in NullPointerException after z receives the object.
        throw null;
    }
}
