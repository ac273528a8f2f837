// Stand-in for the analytics SDK's JSON serializer (renamed product-analytics SDK; not served by a registry).
package app.network;

/** Turns an event batch into JSON. */
public interface JsonMapper {
    String toJson(Object value);
}
