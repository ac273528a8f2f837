package sdk;

/**
 * Marks a part of the SDK's shared wiring; it asks nothing of it.
 */
public interface SdkComponent {
}
