package builders;

/**
 * Marks a helper that builders may be handed; it asks nothing of it.
 */
public interface InstanceBuilder {
}
