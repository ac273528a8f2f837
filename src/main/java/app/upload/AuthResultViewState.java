package app.upload;

/**
 * The authentication result's view state, one per SDK components (StateObjectProvider slot 11);
 * CoreServiceProvider 20 hands it to the document flow handler.
 */
public final class AuthResultViewState {
}
