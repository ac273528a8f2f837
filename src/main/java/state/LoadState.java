package state;

/**
 * Where a background load stands; the flow shows its loading dialog while it is LOADING.
 */
public enum LoadState {
    LOADING,
    SUCCESS,
    ERROR
}
