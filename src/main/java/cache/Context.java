package cache;

/**
 * The application context that the animation network cache keeps its files under.
 */
public final class Context {
    public final android.content.Context appContext;

    public Context(android.content.Context context) {
        this.appContext = context.getApplicationContext();
    }
}
