package bridge;

/**
 * Maps one result value to another.
 */
public interface ResultHandler {
    Object apply(Object value);
}
