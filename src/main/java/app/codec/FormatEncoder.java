/*
 * Encodes an EnvelopeMessage by writing only its format field into an encoding context. The field
 * descriptor named "format" is built once in the static initializer from a marker map tagged 1, so
 * each encode call does no setup beyond two casts and one add.
 */
package app.codec;

import app.encoding.Encoder;
import app.encoding.EncodingContext;
import app.encoding.FieldDescriptor;
import app.support.EncoderRegistry;
import java.io.IOException;
import java.util.HashMap;

public final class FormatEncoder implements Encoder {
    public static final FormatEncoder INSTANCE = new FormatEncoder();
    public static final FieldDescriptor formatDescriptor;

    static {
        HashMap map = EncoderRegistry.mapOf(Marker.class, new MarkerImpl(1, EncodingMode.DEFAULT));
        // Built before INSTANCE can be used, so encode always sees a non-null descriptor.
        formatDescriptor = new FieldDescriptor("format", androidx.compose.runtime.snapshots.a_2.o(map));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Arguments of other types fail here with ClassCastException.
        EnvelopeMessage value = (EnvelopeMessage) obj;
        EncodingContext ctx = (EncodingContext) obj2;
        PayloadFormat format = value.format;
        ctx.add(formatDescriptor, format);
    }
}
