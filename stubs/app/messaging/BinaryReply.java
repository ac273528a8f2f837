// Stand-in for the plugin engine's binary reply (io.flutter BinaryMessenger.BinaryReply; the engine is not served by a registry).
package app.messaging;

import java.nio.ByteBuffer;

/** Receives the answer to one binary message (null when nobody answered). */
public interface BinaryReply {
    void reply(ByteBuffer reply);
}
