/*
 * Read-only list over an array of enum constants, used as an enum's entries. Size and get read the
 * array directly. contains and indexOf use a constant's ordinal as its index, so the array must
 * hold the constants in ordinal order. Serialization is replaced by EnumEntriesSerialized, which
 * stores only the element class.
 */
package enums;

import kotlin.collections.ArraysKt;
import kotlin.collections.AbstractList;
import kotlin.enums.EnumEntries;

import java.io.Serializable;

public final class EnumEntryList extends AbstractList implements EnumEntries, Serializable {
    public final Enum[] elements;

    public EnumEntryList(Enum[] enumArr) {
        this.elements = enumArr;
    }

    private final Object writeReplace() {
        return new EnumEntriesSerialized(this.elements);
    }

    @Override
    public final int getSize() {
        return this.elements.length;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        Enum entry = (Enum) obj;
        return ((Enum) ArraysKt.getOrNull(this.elements, entry.ordinal())) == entry;
    }

    @Override
    public final Object get(int i) {
        int length = this.elements.length;
        if (i < 0 || i >= length) {
            throw new IndexOutOfBoundsException("index: " + i + ", size: " + length);
        }
        return this.elements[i];
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum entry = (Enum) obj;
        int ordinal = entry.ordinal();
        // Constant-time lookup with no scan; a mismatch or an out-of-range ordinal gives -1.
        if (((Enum) ArraysKt.getOrNull(this.elements, ordinal)) == entry) {
            return ordinal;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof Enum) {
            // Each constant appears once, so the last index is the same as the first.
            return indexOf((Enum) obj);
        }
        return -1;
    }
}
