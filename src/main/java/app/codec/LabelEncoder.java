package app.codec;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import app.support.EncoderRegistry;

public final class LabelEncoder implements ObjectEncoder {
    public static final LabelEncoder INSTANCE = new LabelEncoder();

    static {
        // Freezes three marker maps tagged 1 to 3 in DEFAULT mode. None of the maps is kept.
        EncoderRegistry.freeze(EncoderRegistry.mapOf(Marker.class, new MarkerImpl(1, Visibility.DEFAULT)));
        EncoderRegistry.freeze(EncoderRegistry.mapOf(Marker.class, new MarkerImpl(2, Visibility.DEFAULT)));
        EncoderRegistry.freeze(EncoderRegistry.mapOf(Marker.class, new MarkerImpl(3, Visibility.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        com.ixrevan.sentry.h_2.z(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
