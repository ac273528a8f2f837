// Stand-in for the plugin engine's binary message handler (io.flutter BinaryMessenger.BinaryMessageHandler; not served by a registry).
package app.messaging;

import java.nio.ByteBuffer;

/** Handles the messages of one channel; every message must be answered through reply. */
public interface BinaryMessageHandler {
    void onMessage(ByteBuffer message, BinaryReply reply);
}
