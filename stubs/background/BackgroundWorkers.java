// Stand-in for Firebase Crashlytics' CrashlyticsWorkers (firebase-crashlytics, not served); only passed around.
package background;

public class BackgroundWorkers {
}
