package app.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Holds the fetched settings per app id; getConfig returns null until some are stored. */
public final class RemoteConfigStore {
    public static final RemoteConfigStore instance = new RemoteConfigStore();

    private final Map<String, RemoteConfig> configs = new ConcurrentHashMap<>();

    private RemoteConfigStore() {
    }

    public static RemoteConfig getConfig(String appId) {
        return appId == null ? null : instance.configs.get(appId);
    }

    public static void putConfig(RemoteConfig config) {
        instance.configs.put(config.appId, config);
    }
}
