// Stand-in for the Flutter engine's method channel (io.flutter.plugin.common, embedding AAR, not served):
// only the reply interface a plugin answers a call through.
package io.flutter.plugin.common;

public class MethodChannel {
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }
}
