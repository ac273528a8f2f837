package lifecycle;

/**
 * Something holding resources that are freed by release().
 */
public interface Releasable {
    void release();
}
