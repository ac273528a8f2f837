package core.lazy;

import java.util.Set;

/**
 * What a component factory is handed to find the other components it depends on.
 */
public interface ComponentLookup {
    /** Every instance registered under the key; empty when none is. */
    Set getAllOf(ServiceKey key);
}
