// Stand-in for Play Billing's internal immutable list (com.google.android.gms.internal.play_billing; not served by Maven Central).
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A read-only copy of a list. */
public class e_2 extends AbstractList<Object> {
    private final List<Object> items;

    public e_2(Collection<?> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
