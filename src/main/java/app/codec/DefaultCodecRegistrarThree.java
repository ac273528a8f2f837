package app.codec;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import app.support.EncoderRegistry;

public final class DefaultCodecRegistrarThree implements ObjectEncoder {
    public static final DefaultCodecRegistrarThree INSTANCE = new DefaultCodecRegistrarThree();

    static {
        // Class initialization registers only field tag 1 for Marker.
        Class<Marker> markerClass = Marker.class;
        EncoderRegistry.freeze(EncoderRegistry.mapOf(markerClass, new MarkerImpl(1, Visibility.DEFAULT)));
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
