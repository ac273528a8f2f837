package androidx.camera.core;

/** Outlined string building: a message prefix followed by a value; a toString's ending. */
public final class t_2 {
    private t_2() {
    }

    /** prefix followed by value in decimal, e.g. n(7, "id: ") is "id: 7". */
    public static String n(long value, String prefix) {
        return prefix + value;
    }

    /** Appends the last field and the closing character of a toString. */
    public static String u(StringBuilder sb, String value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** Appends the last boolean field and the closing character of a toString. */
    public static String v(StringBuilder sb, boolean value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
