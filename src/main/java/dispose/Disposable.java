package dispose;

/**
 * Something that stops for good when shut down; later calls on it are not expected.
 */
public interface Disposable {
    void shutdown();
}
