// Stand-in for the plugin engine's interface of plugins that want the host activity.
package sc;

public interface a_2 {
    void onAttachedToActivity(b binding);

    void onDetachedFromActivityForConfigChanges();

    void onReattachedToActivityForConfigChanges(b binding);

    void onDetachedFromActivity();
}
