// Stand-in for the analytics SDK's default JSON serializer (renamed product-analytics SDK; not served by a registry).
package app.network;

/** Serializes with Gson. */
public final class DocumentCaptureFragment implements JsonMapper {
    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    @Override
    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
