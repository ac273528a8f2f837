// Stand-in for the Facebook SDK's AppEventsLogger.FlushBehavior (com.facebook.android:facebook-core).
package appevents;

public enum FlushSetting {
    AUTO,
    EXPLICIT_ONLY
}
