// Stand-in for Firebase Crashlytics' MetaDataStore handle (firebase-crashlytics, not served): the file store it writes through.
package persistence;

public class StoreHandle {
    public final Object store;

    public StoreHandle(Object store) { this.store = store; }
}
