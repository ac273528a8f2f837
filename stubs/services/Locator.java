// Stand-in for an outside SDK's component locator (not identified among the served libraries): one shared
// instance that hands out the component registered for a class, or null.
package services;

import java.util.concurrent.ConcurrentHashMap;

public final class Locator {
    public static final Locator instance = new Locator();

    private final ConcurrentHashMap<Class<?>, Object> components = new ConcurrentHashMap<>();

    public <T> void register(Class<T> type, T component) {
        components.put(type, component);
    }

    public Object get(Class<?> type) {
        return components.get(type);
    }
}
