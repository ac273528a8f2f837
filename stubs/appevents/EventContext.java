// Stand-in for the Facebook SDK's AccessTokenAppIdPair (com.facebook.android:facebook-core): the application id that
// events are logged under.
package appevents;

public class EventContext {
    public final String id;

    public EventContext(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EventContext && java.util.Objects.equals(id, ((EventContext) other).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
