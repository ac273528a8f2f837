package app.strategies;

/**
 * A strategy identified by its code.
 */
public class Strategy {
    public final int code;

    public Strategy(int code) {
        this.code = code;
    }

    /** Whether this is the alternate form of the strategy. */
    public boolean isAlternate() {
        return false;
    }
}
