package metadata;

import java.util.ArrayList;
import java.util.List;

/**
 * The metadata entries read for one item, in the order they were read.
 */
public class EntryHolder {
    public final List<Object> entries;

    public EntryHolder(List<?> entries) {
        this.entries = new ArrayList<>(entries);
    }
}
