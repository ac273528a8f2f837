package app.plugins;

/** Marker for objects that plugins hand around (DelegatingAdapter is one); it declares no calls. */
public interface PluginContract {
}
