package app.identity;

/**
 * The SDK components' file handler (BackActionProvider 3, the fileHandler slot); the photo capture
 * provider and the results loader share it.
 */
public final class FileHandler {
}
