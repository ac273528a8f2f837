package app.strategies;

/**
 * The alternate form of a strategy with the same code.
 */
public class AlternateStrategy extends Strategy {
    public AlternateStrategy(int code) {
        super(code);
    }

    @Override
    public boolean isAlternate() {
        return true;
    }
}
