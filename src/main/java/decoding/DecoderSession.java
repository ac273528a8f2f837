package decoding;

import lifecycle.Releasable;

/**
 * A decoder's session; released when decoding ends.
 */
public interface DecoderSession extends Releasable {
}
