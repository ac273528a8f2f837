// Stand-in for Huawei HMS tasks' internal executor (here under a project name; Huawei's repository is served by no reachable registry).
package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs the tasks it is given on background threads, at most limit of them at once; the others wait
 * in order. Idle threads end after a second.
 */
public final class BoundedExecutor implements Executor {
    private final ThreadPoolExecutor pool;

    public BoundedExecutor(int limit) {
        pool = new ThreadPoolExecutor(limit, limit, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        pool.allowCoreThreadTimeOut(true);
    }

    @Override
    public void execute(Runnable task) {
        pool.execute(task);
    }
}
