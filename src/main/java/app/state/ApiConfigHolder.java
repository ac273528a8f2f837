package app.state;

/**
 * Holds the API configuration of the SDK components (StateObjectProvider slot 1).
 */
public final class ApiConfigHolder {
}
