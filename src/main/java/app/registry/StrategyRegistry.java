package app.registry;

import app.strategies.Strategy;
import app.strategy.StrategyHost;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the registered strategies in the order they were added.
 */
public class StrategyRegistry implements StrategyHost {
    public final List<Strategy> strategies = new ArrayList<>();

    /** The first strategy registered with the code, or null. */
    public Strategy find(int code) {
        for (Strategy strategy : this.strategies) {
            if (strategy.code == code) {
                return strategy;
            }
        }
        return null;
    }
}
