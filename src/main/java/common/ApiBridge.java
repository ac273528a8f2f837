package common;

import java.util.ArrayList;
import java.util.List;

import replies.EmptyReply;

/**
 * The host side of a plugin's API to the Dart app: delegate resolves the host objects' identifiers,
 * and messages for the app's channels are queued in order until the engine takes them.
 */
public final class ApiBridge {
    /** One message for a channel. */
    public static final class Message {
        public final Long channelId;
        public final String text;

        Message(Long channelId, String text) {
            this.channelId = channelId;
            this.text = text;
        }
    }

    public final Object delegate;
    private final List<Message> outbox = new ArrayList<>();

    public ApiBridge(Object delegate) {
        this.delegate = delegate;
    }

    /** Queues message for the channel with this identifier and acknowledges it through reply. */
    public synchronized void postMessage(Long channelId, String message, EmptyReply reply) {
        outbox.add(new Message(channelId, message));
        reply.reply();
    }

    /** The queued messages, oldest first; the queue is emptied. */
    public synchronized List<Message> drain() {
        List<Message> messages = new ArrayList<>(outbox);
        outbox.clear();
        return messages;
    }
}
