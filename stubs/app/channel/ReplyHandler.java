// Stand-in for the plugin engine's binary message reply (io.flutter BinaryMessenger.BinaryReply, not served).
package app.channel;

public interface ReplyHandler {
    void success(byte[] reply);
}
