// Stand-in for Firebase Analytics' connection to the measurement service; not served by Maven Central.
package analytics;

public class Connection {
    public final AnalyticsClient client;

    public Connection(AnalyticsClient client) {
        this.client = client;
    }
}
