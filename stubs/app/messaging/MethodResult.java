// Stand-in for the plugin engine's method-call result (io.flutter MethodChannel.Result; not served by a registry).
package app.messaging;

/** Answers one method call: once, with a value, an error or "not implemented". */
public interface MethodResult {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
