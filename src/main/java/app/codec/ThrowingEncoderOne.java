/*
 * Shared ObjectEncoder whose encode never completes normally. Class initialization builds and
 * freezes four EncoderRegistry maps, tying Marker.class to MarkerImpl numbers 1 through 4, each
 * with Visibility.DEFAULT.
 */
package app.codec;

import app.support.EncoderRegistry;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ThrowingEncoderOne implements ObjectEncoder {
    public static final ThrowingEncoderOne INSTANCE = new ThrowingEncoderOne();
    static { EncoderRegistry.freeze(EncoderRegistry.mapOf(Marker.class, new MarkerImpl(1, Visibility.DEFAULT))); EncoderRegistry.freeze(EncoderRegistry.mapOf(Marker.class, new MarkerImpl(2, Visibility.DEFAULT))); EncoderRegistry.freeze(EncoderRegistry.mapOf(Marker.class, new MarkerImpl(3, Visibility.DEFAULT))); EncoderRegistry.freeze(EncoderRegistry.mapOf(Marker.class, new MarkerImpl(4, Visibility.DEFAULT))); }
    @Override
    public final void encode(Object object, Object context) {
        com.ixrevan.sentry.h_2.z(object);
        ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
        // After z sees the object and the context is cast, throw null raises NullPointerException.
        throw null;
    }
}
