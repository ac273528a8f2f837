// Stand-in for the analytics SDK's identification mode (renamed product-analytics SDK; not served by a registry).
package app.analytics;

/** When events carry the user's identity: always, never, or only once the user is identified. */
public enum IdentificationMode {
    ALWAYS,
    NEVER,
    IDENTIFIED_ONLY
}
