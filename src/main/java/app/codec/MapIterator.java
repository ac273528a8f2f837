/*
 * One iterator class serves three map types, chosen by kind: 0 for ArrayStore, 1 for CompactStore
 * and 2 for ChildView. Each walks slot indexes from 0 up to entryCount - 1 and checks the map's
 * modCount against a snapshot on every next and remove, so changes made outside the iterator raise
 * ConcurrentModificationException. Kinds 0 and 1 return values, and kind 2 returns keys. remove
 * needs a next call since the last remove, and it keeps the snapshot and the cursor in step with
 * the removal.
 */
package app.codec;

import java.util.AbstractMap;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import survey.view.CompactStore;
import widget.ChildView;

public abstract class MapIterator implements Iterator {

    /**
     * Picks the branch in next and remove. Only the constructors set it, so it always agrees with
     * the runtime type of map.
     */
    public final int kind;

    public final AbstractMap map;
    /**
     * The map's modCount when iteration started. remove advances it to match the map's own change.
     */
    public int expectedModCount;
    /**
     * Slot to return next, or -1 when no slots remain. Any negative value means the iterator is
     * exhausted.
     */
    public int nextIndex;
    /**
     * Slot returned by the last next, or -1 after a remove or before the first next.
     */
    public int lastIndex;

    public abstract Object keyAt(int i);

    public abstract Object valueAt(int i);

    @Override
    public final boolean hasNext() {
        // All three kinds use the same test, so only the sign of nextIndex matters here.
        switch (this.kind) {
            case 0:
                if (this.nextIndex < 0) {
                    return false;
                }
                return true;
            case 1:
                if (this.nextIndex < 0) {
                    return false;
                }
                return true;
            default:
                if (this.nextIndex < 0) {
                    return false;
                }
                return true;
        }
    }

    @Override
    public final Object next() {
        int i;
        switch (this.kind) {
            case 0:
                ArrayStore arrayStore = (ArrayStore) this.map;
                if (arrayStore.modCount == this.expectedModCount) {
                    if (!hasNext()) {
                        throw new NoSuchElementException();
                    }
                    i = this.nextIndex;
                    this.lastIndex = i;
                    Object valueAt = valueAt(i);
                    int i2 = this.nextIndex + 1;
                    // After the last slot, the cursor becomes -1. For example, with entryCount 3,
                    // returning slot 2 gives 3, which is replaced by -1.
                    if (i2 >= arrayStore.entryCount) {
                        i2 = -1;
                    }
                    this.nextIndex = i2;
                    return valueAt;
                }
                throw new ConcurrentModificationException();
            case 1:
                CompactStore compactStore = (CompactStore) this.map;
                if (compactStore.modCount == this.expectedModCount) {
                    if (!hasNext()) {
                        throw new NoSuchElementException();
                    }
                    i = this.nextIndex;
                    this.lastIndex = i;
                    Object valueAt2 = valueAt(i);
                    int i3 = this.nextIndex + 1;
                    if (i3 >= compactStore.entryCount) {
                        i3 = -1;
                    }
                    this.nextIndex = i3;
                    return valueAt2;
                }
                throw new ConcurrentModificationException();
            default:
                ChildView childView = (ChildView) this.map;
                if (childView.modCount == this.expectedModCount) {
                    if (!hasNext()) {
                        throw new NoSuchElementException();
                    }
                    i = this.nextIndex;
                    this.lastIndex = i;
                    // This kind yields keys, not values.
                    Object keyAt = keyAt(i);
                    int i4 = this.nextIndex + 1;
                    if (i4 >= childView.entryCount) {
                        i4 = -1;
                    }
                    this.nextIndex = i4;
                    return keyAt;
                }
                throw new ConcurrentModificationException();
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                ArrayStore arrayStore = (ArrayStore) this.map;
                if (arrayStore.modCount == this.expectedModCount) {
                    // Fails when next has not been called since construction or since the previous
                    // remove, because lastIndex is -1 then.
                    StateChecks.checkState("no calls to next() since the last call to remove()", this.lastIndex >= 0);
                    // The snapshot is raised by 32 before the store's remove runs, so the next
                    // check passes only if that remove raises the store's modCount by exactly 32.
                    this.expectedModCount += 32;
                    Object[] objArr = arrayStore.keys;
                    objArr.getClass();
                    arrayStore.remove(objArr[this.lastIndex]);
                    // Steps the cursor back one slot. After next returned slot 2, nextIndex goes
                    // from 3 to 2, so slot 2 is read again. An exhausted cursor of -1 becomes -2
                    // and stays exhausted.
                    this.nextIndex--;
                    this.lastIndex = -1;
                    return;
                }
                throw new ConcurrentModificationException();
            case 1:
                CompactStore compactStore = (CompactStore) this.map;
                if (compactStore.modCount == this.expectedModCount) {
                    if (this.lastIndex >= 0) {
                        this.expectedModCount += 32;
                        Object[] objArr2 = compactStore.keys;
                        objArr2.getClass();
                        compactStore.remove(objArr2[this.lastIndex]);
                        this.nextIndex--;
                        this.lastIndex = -1;
                        return;
                    }
                    throw new IllegalStateException("no calls to next() since the last call to remove()");
                }
                throw new ConcurrentModificationException();
            default:
                ChildView childView = (ChildView) this.map;
                if (childView.modCount == this.expectedModCount) {
                    Guards.checkState("no calls to next() since the last call to remove()", this.lastIndex >= 0);
                    this.expectedModCount += 32;
                    // This kind takes the key from keyArray() instead of a keys field.
                    childView.remove(childView.keyArray()[this.lastIndex]);
                    this.nextIndex--;
                    this.lastIndex = -1;
                    return;
                }
                throw new ConcurrentModificationException();
        }
    }

    /**
     * Each constructor snapshots modCount and starts at slot 0, or at -1 when the map is empty.
     */
    public MapIterator(ArrayStore arrayStore) {
        this.kind = 0;
        this.lastIndex = -1;
        this.map = arrayStore;
        this.expectedModCount = arrayStore.modCount;
        this.nextIndex = arrayStore.isEmpty() ? -1 : 0;
    }

    public MapIterator(CompactStore compactStore) {
        this.kind = 1;
        this.lastIndex = -1;
        this.map = compactStore;
        this.expectedModCount = compactStore.modCount;
        this.nextIndex = compactStore.isEmpty() ? -1 : 0;
    }

    public MapIterator(ChildView childDrawable) {
        this.kind = 2;
        this.lastIndex = -1;
        this.map = childDrawable;
        this.expectedModCount = childDrawable.modCount;
        this.nextIndex = childDrawable.isEmpty() ? -1 : 0;
    }
}
