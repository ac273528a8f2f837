// Stand-in for the Facebook SDK's ServerProtocol (com.facebook.android:facebook-core; internal): the host that web
// dialogs are opened on.
package dialogs;

public final class ServerSettings {
    private static final String domain = "facebook.com";

    private ServerSettings() {
    }

    public static String getDialogAuthority() {
        return "m." + domain;
    }
}
