// Stand-in for Firebase Crashlytics' app/build identity data (firebase-crashlytics, not served); only passed around.
package source;

public class SourceInfo {
}
