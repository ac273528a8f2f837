package core.lazy;

/**
 * Builds one component from the components it can look up.
 */
public interface InstanceProvider {
    Object create(ComponentLookup lookup);
}
