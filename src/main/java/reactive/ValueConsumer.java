package reactive;

/**
 * Takes one value pushed to it.
 */
public interface ValueConsumer {
    void accept(Object value) throws Exception;
}
