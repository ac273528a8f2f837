// Stand-in for Firebase Remote Config's rollouts subscription controller (com.google.firebase:firebase-config, not served by Maven Central).
package V7;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Subscribers (f), the rollouts state source (c_3), and the executor (e) subscribers are told on. */
public class w_2 {
    public final Set<Object> f = java.util.Collections.newSetFromMap(new java.util.concurrent.ConcurrentHashMap<>());
    public Object c_3 = new Z7.c();
    public Executor e = Executors.newSingleThreadExecutor();
}
