// Stand-in for the messaging plugin's background executor (FlutterFire's background isolate runner; not served by a registry).
package A0;

import io.flutter.plugin.common.MethodCall;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the background engine (e), its channel (d) and whether the Dart side's callback dispatcher
 * is ready (c); the Dart side says so with "MessagingBackground#initialized" on the channel.
 */
public final class c implements vc.q_2.MethodCallHandler {
    public final AtomicBoolean c = new AtomicBoolean(false);
    public vc.q_2 d;
    public Object e;

    @Override
    public void onMethodCall(MethodCall call, vc.p_2 result) {
        if ("MessagingBackground#initialized".equals(call.method)) {
            c.set(true);
            result.success(true);
        } else {
            result.notImplemented();
        }
    }
}
