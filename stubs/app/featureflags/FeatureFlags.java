// Stand-in for the analytics SDK's feature-flag source (renamed product-analytics SDK; not served by a registry).
package app.featureflags;

/** Answers whether a feature flag is on for the current user. */
public interface FeatureFlags {
    boolean isEnabled(String key);
}
