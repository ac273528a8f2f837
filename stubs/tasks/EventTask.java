// Stand-in for the Facebook SDK's on-device event sender (com.facebook.android:facebook-core; internal runnable): it
// hands an event to the on-device processing service, which does not exist here, so nothing is sent.
package tasks;

public class EventTask implements Runnable {
    public final String applicationId;
    public final appevents.AppEvent event;
    public final int kind;

    public EventTask(String applicationId, appevents.AppEvent event, int kind) {
        this.applicationId = applicationId;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
