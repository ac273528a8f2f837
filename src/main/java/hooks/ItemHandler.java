package hooks;

/**
 * Receives one item.
 */
public interface ItemHandler {
    void accept(Object item);
}
