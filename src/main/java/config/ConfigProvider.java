package config;

/**
 * Retrofit service of the configuration API, built by TaggedDispatcher.buildHcApi().
 */
public interface ConfigProvider {
}
