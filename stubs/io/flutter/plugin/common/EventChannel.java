// Stand-in for the Flutter engine's event channel (io.flutter.plugin.common, embedding AAR, not served):
// the sink a plugin sends its events through, and a channel over the engine's messenger whose stream
// handler starts when the Dart side sends "listen" and stops on "cancel".
package io.flutter.plugin.common;

import app.messaging.StreamHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class EventChannel {
    public interface EventSink {
        void success(Object event);
    }

    private final V7.p_2 messenger;
    private final String name;

    public EventChannel(V7.p_2 messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Events go to the Dart side as [event], errors as [code, message, details]. */
    public void setStreamHandler(StreamHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) -> {
            Map<?, ?> call = (Map<?, ?>) message;
            if ("listen".equals(call.get("method"))) {
                handler.onListen(call.get("arguments"), new app.messaging.EventSink() {
                    @Override
                    public void success(Object event) {
                        messenger.sendToDart(name, new ArrayList<>(Arrays.asList(event)), r -> { });
                    }

                    @Override
                    public void error(String code, String errorMessage, Object details) {
                        messenger.sendToDart(name, new ArrayList<>(Arrays.asList(code, errorMessage, details)), r -> { });
                    }

                    @Override
                    public void endOfStream() {
                        messenger.sendToDart(name, null, r -> { });
                    }
                });
            } else {
                handler.onCancel(call.get("arguments"));
            }
            reply.reply(new ArrayList<>(Arrays.asList((Object) null)));
        });
    }
}
