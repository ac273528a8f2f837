// Stand-in for the plugin engine's message-channel reply (Flutter BasicMessageChannel.Reply; the engine is not served by a registry).
package vc;

/** Receives the reply to a message sent on a channel (null when nobody answered). */
public interface c {
    void a(Object reply);
}
