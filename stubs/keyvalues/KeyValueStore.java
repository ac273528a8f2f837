// Stand-in for Firebase Crashlytics' KeyValueStore of custom keys (firebase-crashlytics, not served); internal says whether it holds internal keys.
package keyvalues;

public class KeyValueStore {
    public final Object owner;
    public final boolean internal;

    public KeyValueStore(Object owner, boolean internal) {
        this.owner = owner;
        this.internal = internal;
    }
}
