/*
 * An ObjectEncoder whose behaviour is fixed by the kind given to its constructor. Kind 0 writes a
 * Map.Entry's key and value under EncodingConstants.mapKey and mapValue. Any other kind rejects
 * the object with EncodingException. The two shared instances hold kinds 0 and 1.
 */
package app.codec;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.EncodingException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
    public static final MapEntryEncoder MAP_ENTRY_INSTANCE;
    public final int kind;
    public static final MapEntryEncoder DEFAULT_INSTANCE;
    static {
        MAP_ENTRY_INSTANCE = new MapEntryEncoder(0);
        DEFAULT_INSTANCE = new MapEntryEncoder(1);
    }
    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }
    @Override
    public final void encode(Object object, Object context) throws IOException {
        switch (kind) {
            case 0:
                // Kind 0 requires a Map.Entry and an ObjectEncoderContext, otherwise it fails with
                // ClassCastException; the key is always added before the value.
                Map.Entry entry = (Map.Entry) object;
                ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
                Charset charset = EncodingConstants.charset;
                Object key = entry.getKey();
                encodingContext.add(EncodingConstants.mapKey, key);
                Object value = entry.getValue();
                encodingContext.add(EncodingConstants.mapValue, value);
                return;
            default:
                ObjectEncoderContext otherContext = (ObjectEncoderContext) context;
                // getCanonicalName is null for anonymous and local classes, so the message then
                // ends in "null".
                throw new EncodingException("Couldn't find encoder for type ".concat(String.valueOf(object.getClass().getCanonicalName())));
        }
    }
}
