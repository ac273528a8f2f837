package androidx.compose.runtime.snapshots;

/** Outlined hash folding of value classes. */
public final class a_2 {
    private a_2() {
    }

    /** Folds the hash of {@code value} (0 for null) into {@code hash}, then multiplies. */
    public static int c(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
