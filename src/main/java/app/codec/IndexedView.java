/*
 * Exposes one view of an ArrayStore by index, with the kind of view fixed at construction by
 * kind2.
 */
package app.codec;

public final class IndexedView extends BaseView {
    public final int kind2;
    public final ArrayStore source;

    public IndexedView(ArrayStore store, int i) {
        super(store);
        this.kind2 = i;
        this.source = store;
    }

    @Override
    public final Object valueAt(int index) {
        int i = this.kind2;
        ArrayStore store = this.source;
        // kind2 0 reads keys, 1 wraps the index in a ChildView over the same store, and any other
        // value reads values; the getClass() calls turn a null array into an immediate
        // NullPointerException.
        switch (i) {
            case 0:
                Object[] keys = store.keys;
                keys.getClass();
                return keys[index];
            case 1:
                return new ChildView(store, index);
            default:
                Object[] values = store.values;
                values.getClass();
                return values[index];
        }
    }
}
