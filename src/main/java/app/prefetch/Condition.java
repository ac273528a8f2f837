package app.prefetch;

/** A rule that either holds or does not, checked when asked. */
public interface Condition {
    boolean isSatisfied();
}
