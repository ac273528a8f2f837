// Stand-in for the plugin engine's callback registry (Flutter's FlutterCallbackInformation; not served by a registry).
package io.flutter.view;

import java.util.HashMap;
import java.util.Map;

/** A Dart callback registered under a handle; an unknown handle finds nothing. */
public final class FlutterCallbackInformation {
    private static final Map<Long, FlutterCallbackInformation> REGISTERED = new HashMap<>();

    public final String callbackName;
    public final String callbackClassName;
    public final String callbackLibraryPath;

    public FlutterCallbackInformation(String callbackName, String callbackClassName, String callbackLibraryPath) {
        this.callbackName = callbackName;
        this.callbackClassName = callbackClassName;
        this.callbackLibraryPath = callbackLibraryPath;
    }

    /** What the Dart side registers when it hands out a callback's handle. */
    public static synchronized void register(long handle, FlutterCallbackInformation information) {
        REGISTERED.put(handle, information);
    }

    public static synchronized FlutterCallbackInformation lookupCallbackInformation(long handle) {
        return REGISTERED.get(handle);
    }
}
