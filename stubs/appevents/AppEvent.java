// Stand-in for the Facebook SDK's AppEvent (com.facebook.android:facebook-core): the event name and whether the SDK
// logged it by itself.
package appevents;

public class AppEvent {
    public final String name;
    public final boolean isImplicit;

    public AppEvent(String name, boolean isImplicit) {
        this.name = name;
        this.isImplicit = isImplicit;
    }

    /** Event and parameter names that already passed the name check. */
    public static final java.util.HashSet<String> checkedIdentifiers = new java.util.HashSet<>();
}
