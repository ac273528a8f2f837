package reporting;

import app.login.AnalyticsTracker;

/**
 * What the SDK reports about itself rather than the user's flow (e.g. "NFC_READING_NOT_INTEGRATED"):
 * each report is tracked with the session's analytics tracker.
 */
public final class ErrorReporter {
    public final AnalyticsTracker tracker;

    public ErrorReporter(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }
}
