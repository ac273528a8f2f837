// Stand-in for the Facebook SDK's codeless indexing event helper (com.facebook.android:facebook-core; internal);
// only its class is used, as a crash-shield key.
package app.indexing;

public final class IndexingEvents {
    private IndexingEvents() {
    }
}
