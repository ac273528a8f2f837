package app.flow;

/**
 * The first entry of a partner's preset list (providers or countries), as the navigators read it:
 * either a preset value ({@link ProviderOption}) or none ({@link ListMatchPredicate#INSTANCE}).
 */
public abstract class ProviderResult {
    ProviderResult() {
    }
}
