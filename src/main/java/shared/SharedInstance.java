package shared;

/** The one instance that diagnostics.SharedState creates at class initialization and shares. */
public final class SharedInstance {
}
