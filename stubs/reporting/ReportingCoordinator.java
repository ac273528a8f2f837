// Stand-in for Firebase Crashlytics' SessionReportingCoordinator (firebase-crashlytics, not served). Nothing is persisted.
package reporting;

public class ReportingCoordinator {
    public void persistEvent(Throwable throwable, Thread thread, String type, Object eventMetadata, boolean includeAllThreads) {
    }
}
