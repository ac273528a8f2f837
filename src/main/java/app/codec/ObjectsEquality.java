/*
 * Null-tolerant equality: identical references, including two nulls, are equal; otherwise a
 * non-null a's equals decides.
 */
package app.codec;

public abstract class ObjectsEquality {
    public static boolean equal(Object a, Object b) {
        if (a == b) return true;
        if (a != null) return a.equals(b);
        return false;
    }
}
