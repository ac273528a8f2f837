package values;

/**
 * The one shared value that value providers hand out when they have nothing of their own.
 */
public final class ValueHolder {
    public static final Object VALUE = new Object();

    private ValueHolder() {
    }
}
