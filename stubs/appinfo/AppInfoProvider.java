// Stand-in for the Facebook SDK's FacebookSdk object (com.facebook.android:facebook-core; internal): the Graph API
// version that dialog paths start with.
package appinfo;

public final class AppInfoProvider {
    public static final AppInfoProvider INSTANCE = new AppInfoProvider();

    private static final String versionPath = "v16.0";

    private AppInfoProvider() {
    }

    public static String getVersionPath() {
        return versionPath;
    }
}
