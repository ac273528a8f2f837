package player;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one group, in group order.
 */
public class ItemGroup {
    public final List<Object> items;

    public ItemGroup(List<?> items) {
        this.items = new ArrayList<>(items);
    }
}
