/*
 * Empty final implementation of Marker with no state or behaviour.
 */
package bootstrap;

public final class SdkMarker implements Marker {
}
