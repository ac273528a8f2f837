package app.appinfo;

/** The app id that settings and sessions are kept under. */
public final class AppInfoProvider {
    private static volatile String appId;

    private AppInfoProvider() {
    }

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String id) {
        appId = id;
    }
}
