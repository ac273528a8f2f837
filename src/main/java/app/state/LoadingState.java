package app.state;

/**
 * The SDK components' loading state (StateObjectProvider slot 2).
 */
public final class LoadingState {
}
