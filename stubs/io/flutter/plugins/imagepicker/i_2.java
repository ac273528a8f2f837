// Stand-in for the plugin engine's Dart callback to run (Flutter's DartExecutor.DartCallback; not served by a registry).
package io.flutter.plugins.imagepicker;

import android.content.res.AssetManager;

import io.flutter.view.FlutterCallbackInformation;

/** The assets, the Dart bundle's path and the callback that the engine's messenger is asked to run. */
public final class i_2 {
    public final AssetManager assets;
    public final String bundlePath;
    public final FlutterCallbackInformation callback;
    public final int kind;

    public i_2(AssetManager assets, String bundlePath, FlutterCallbackInformation callback, int kind) {
        this.assets = assets;
        this.bundlePath = bundlePath;
        this.callback = callback;
        this.kind = kind;
    }
}
