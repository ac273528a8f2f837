package app.codec;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import app.support.EncoderRegistry;

public final class DefaultCodecRegistrarOne implements ObjectEncoder {
    public static final DefaultCodecRegistrarOne INSTANCE = new DefaultCodecRegistrarOne();

    static {
        // Class initialization registers Marker entries with field tags 1 and 2.
        Class<Marker> markerClass = Marker.class;
        EncoderRegistry.freeze(EncoderRegistry.mapOf(markerClass, new MarkerImpl(1, Visibility.DEFAULT)));
        EncoderRegistry.freeze(EncoderRegistry.mapOf(markerClass, new MarkerImpl(2, Visibility.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        com.ixrevan.sentry.h_2.z(obj);
        // If obj2 is not an ObjectEncoderContext, this cast throws ClassCastException before the throw
        // below.
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // Always ends in a NullPointerException.
        throw null;
    }
}
