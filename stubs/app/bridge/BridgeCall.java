// Stand-in for a plugin engine call with its result (io.flutter MethodChannel.Result, not served).
package app.bridge;

import io.flutter.plugin.common.MethodChannel;

public class BridgeCall {
    public MethodChannel.Result result;
}
