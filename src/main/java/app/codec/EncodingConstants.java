package app.codec;

import app.identity.LibraryInternals;

import com.google.firebase.encoders.FieldDescriptor;

import java.nio.charset.Charset;

/**
 * The protobuf encoder context's constants that its map-entry encoder uses: the string charset and
 * the descriptors of an entry's key (tag 1) and value (tag 2), read from the library, which keeps
 * them private.
 */
public final class EncodingConstants {
    private static final Class<?> CONTEXT = LibraryInternals.type("com.google.firebase.encoders.proto.ProtobufDataEncoderContext");
    public static final Charset charset = (Charset) LibraryInternals.readField(CONTEXT, "UTF_8", null);
    public static final FieldDescriptor mapKey = (FieldDescriptor) LibraryInternals.readField(CONTEXT, "MAP_KEY_DESC", null);
    public static final FieldDescriptor mapValue = (FieldDescriptor) LibraryInternals.readField(CONTEXT, "MAP_VALUE_DESC", null);

    private EncodingConstants() {
    }
}
