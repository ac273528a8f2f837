package encoding;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes one value to a stream in the encoder's format.
 */
public interface StreamEncoder {
    void encode(OutputStream out, Object value) throws IOException;
}
