package lifecycle;

/**
 * Callbacks of a component that goes through updates and then finishes: postUpdate() after its
 * inputs changed, onFinish() once it is done.
 */
public interface Lifecycle {
    void postUpdate();

    void onFinish();
}
