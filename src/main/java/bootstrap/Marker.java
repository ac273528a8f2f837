package bootstrap;

/**
 * Marks a type the SDK hands over as a dependency without members (SdkMarker, the logging
 * manager's marker).
 */
public interface Marker {
}
