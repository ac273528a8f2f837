package app.verification;

/**
 * The provider (Urjanet) login as the screens drive it; UrjanetLoginController carries it out.
 */
public interface UrjanetLoginContract {
}
