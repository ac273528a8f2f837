package app.strategies;

/**
 * Which strategy to register: its code and whether the alternate form is wanted.
 */
public final class StrategyConfig {
    public final int code;
    public final boolean alternate;

    public StrategyConfig(int code, boolean alternate) {
        this.code = code;
        this.alternate = alternate;
    }
}
