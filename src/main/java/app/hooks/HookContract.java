package app.hooks;

/** Marker for objects that the app's hooks hand around (DelegatingAdapter is one); it declares no calls. */
public interface HookContract {
}
