package player;

import com.google.common.base.Predicate;

/**
 * Picks the items of an ItemGroup that are taken over into a copy. Kind 0 keeps every item that is
 * set and drops the empty (null) slots.
 */
public final class GroupFilter implements Predicate<Object> {
    public final int kind;

    public GroupFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean apply(Object item) {
        switch (this.kind) {
            default:
                return item != null;
        }
    }
}
