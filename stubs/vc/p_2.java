// Stand-in for the plugin engine's method-channel result (Flutter MethodChannel.Result; the engine is not served by a registry).
package vc;

/** Receives the answer to a method call: a result, an error, or that the method is not implemented. */
public interface p_2 {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
