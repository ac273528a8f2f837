/*
 * A Map.Entry view of one slot in an ArrayStore. The key is fixed when the entry is made, but the
 * slot index is checked again before each read or write, because the store may have moved or
 * removed the key since then. When the store has a delegate map, getValue and setValue use that
 * map and ignore the index.
 */
package app.codec;

import java.util.Map;

public final class IndexedEntry extends CameraConfirmationFragment {

    public final Object key;
    public int index;
    public final ArrayStore map;


    /**
     * The key is copied out of keys[i] now, so the entry stays tied to that key even if its slot
     * later moves.
     */
    public IndexedEntry(ArrayStore arrayStore, int i) {
        this.map = arrayStore;

        Object[] objArr = arrayStore.keys;
        objArr.getClass();
        this.key = objArr[i];
        this.index = i;
    }


    // Re-finds the key's slot if the map has been restructured since this entry was made.
    public final void refreshIndex() {
        // The cached slot is kept only while it is in range and still holds an equal key. For
        // example, index 4 in a store that has shrunk to size 3 fails the range test and forces a
        // full lookup.
        if (this.index != -1 && this.index < this.map.size()) {
            ArrayStore arrayStore = this.map;
            int i = this.index;
            Object[] objArr = arrayStore.keys;
            objArr.getClass();
            if (Equality.equal(this.key, objArr[i])) {
                return;
            }
        }
        Object obj = ArrayStore.SENTINEL;
        // A full lookup, which gives -1 when the key is no longer in the store.
        this.index = this.map.indexOf(this.key);
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        Map c = this.map.delegateOrNull();
        if (c != null) {
            return c.get(this.key);
        }
        refreshIndex();
        if (this.index == -1) {
            return null;
        }
        Object[] objArr = this.map.values;
        objArr.getClass();
        return objArr[this.index];
    }

    @Override
    public final Object setValue(Object obj) {
        Map c = this.map.delegateOrNull();
        if (c != null) {
            return c.put(this.key, obj);
        }
        refreshIndex();
        if (this.index == -1) {
            // If the key was removed, setValue puts it back through the store's put and returns
            // null as the old value.
            this.map.put(this.key, obj);
            return null;
        }
        Object[] objArr = this.map.values;
        objArr.getClass();
        Object obj2 = objArr[this.index];
        objArr[this.index] = obj;
        return obj2;
    }
}
