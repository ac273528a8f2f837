/*
 * Shared singleton holding a BoundedExecutor limited to 2, plus pool sizes derived once from the
 * processor count.
 */
package app.task;

import app.concurrent.BoundedExecutor;

public final class PoolConfig {

    public static final PoolConfig INSTANCE = new PoolConfig();

    public static final int corePoolSize;

    public static final int maxPoolSize;

    public final BoundedExecutor dispatcher;

    public PoolConfig() {
        this.dispatcher = new BoundedExecutor(2);
    }

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // With 4 available processors, the core size is 5 and the max size is 4*2+1 = 9.
        corePoolSize = availableProcessors + 1;
        maxPoolSize = availableProcessors * 2 + 1;
    }
}
