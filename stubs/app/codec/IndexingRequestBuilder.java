// Stand-in for the Facebook SDK's codeless indexing request builder (com.facebook.android:facebook-core; internal).
package app.codec;

public final class IndexingRequestBuilder {
    private IndexingRequestBuilder() {
    }

    public static Object build(String tree, Object accessToken, String applicationId) {
        return null;
    }
}
