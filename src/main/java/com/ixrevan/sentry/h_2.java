package com.ixrevan.sentry;

/**
 * Small static helpers shared by value classes (hash folding, toString endings) and reactive
 * sources (wrapping a failure thrown while subscribing).
 */
public final class h_2 {
    private h_2() {
    }

    /** Folds the hash of {@code value} (0 for null) into {@code hash}, then multiplies. */
    public static int c(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** Folds the hash of {@code value} into {@code hash}, then multiplies. */
    public static int d(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** Appends the last int field and the closing text. */
    public static String o(StringBuilder sb, int value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** Appends the last boolean field and the closing text. */
    public static String r(StringBuilder sb, boolean value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /**
     * A failure thrown by a source while subscribing cannot be delivered to its observer any more:
     * it is reported as a NullPointerException that carries it as the cause.
     */
    public static NullPointerException j(Throwable error, String message, Throwable cause) {
        NullPointerException npe = new NullPointerException(message);
        npe.initCause(cause != null ? cause : error);
        return npe;
    }

    /**
     * A cast to a type that nothing creates any more: null passes, any other value fails as a
     * ClassCastException.
     */
    public static void z(Object value) {
        if (value != null) {
            throw new ClassCastException(value.getClass().getName());
        }
    }

    /** A colour of the given RGB channels whose alpha is {@code opacity} (0..1) of {@code maxAlpha}. */
    public static int a(int maxAlpha, float opacity, int red, int green, int blue) {
        return android.graphics.Color.argb(Math.round(maxAlpha * opacity), red, green, blue);
    }

    /** The same, for a maximum alpha given as a float (255f). */
    public static int a(float maxAlpha, float opacity, int red, int green, int blue) {
        return android.graphics.Color.argb(Math.round(maxAlpha * opacity), red, green, blue);
    }

    /** The element {@code fromEnd} places from the end of {@code list} (1 is the last). */
    public static Object k(int fromEnd, java.util.List list) {
        return list.get(list.size() - fromEnd);
    }
}
