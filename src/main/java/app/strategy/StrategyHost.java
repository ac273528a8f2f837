package app.strategy;

/**
 * Something that strategies can be added to.
 */
public interface StrategyHost {
}
