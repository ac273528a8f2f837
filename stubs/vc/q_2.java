// Stand-in for the plugin engine's method channel (Flutter MethodChannel; the engine is not served by a registry).
package vc;

import io.flutter.plugin.common.MethodCall;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A named channel over the engine's messenger. A call is a map of "method" and "arguments"; its
 * reply is a list: [result] for success, [code, message, details] for an error, null when the
 * method is not implemented. a() calls the Dart side; b() sets the handler of calls from it.
 */
public final class q_2 {
    /** Answers the calls that the Dart side makes on the channel. */
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, p_2 result);
    }

    public final V7.p_2 messenger;
    public final String name;

    public q_2(V7.p_2 messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void a(String method, Object arguments, p_2 result) {
        Map<String, Object> call = new HashMap<>();
        call.put("method", method);
        call.put("arguments", arguments);
        messenger.sendToDart(name, call, reply -> {
            if (result == null) {
                return;
            }
            List<?> list = (List<?>) reply;
            if (list == null) {
                result.notImplemented();
            } else if (list.size() == 1) {
                result.success(list.get(0));
            } else {
                result.error((String) list.get(0), (String) list.get(1), list.get(2));
            }
        });
    }

    public void b(MethodCallHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) -> {
            Map<?, ?> call = (Map<?, ?>) message;
            handler.onMethodCall(new MethodCall((String) call.get("method"), call.get("arguments")), new p_2() {
                @Override
                public void success(Object result) {
                    reply.reply(new ArrayList<>(Arrays.asList(result)));
                }

                @Override
                public void error(String errorCode, String errorMessage, Object errorDetails) {
                    reply.reply(new ArrayList<>(Arrays.asList(errorCode, errorMessage, errorDetails)));
                }

                @Override
                public void notImplemented() {
                    reply.reply(null);
                }
            });
        });
    }
}
