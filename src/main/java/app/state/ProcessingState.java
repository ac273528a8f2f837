package app.state;

/**
 * Whether the face scan is still being processed; false once processing stopped.
 */
public final class ProcessingState {
    public final boolean processing;

    public ProcessingState(boolean processing) {
        this.processing = processing;
    }
}
