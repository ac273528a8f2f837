package androidx.camera.core;

/** Outlined string building: a message prefix followed by a value. */
public final class t_2 {
    private t_2() {
    }

    /** prefix followed by value in decimal, e.g. n(7, "id: ") is "id: 7". */
    public static String n(long value, String prefix) {
        return prefix + value;
    }
}
