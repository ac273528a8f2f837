// Stand-in for the Facebook SDK's daily app-settings refresh (com.facebook.android:facebook-core; internal runnable):
// it counts its runs; there is no settings server here to ask.
package scheduling;

public class PeriodicTask implements Runnable {
    public final int kind;
    public volatile int runs;

    public PeriodicTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        runs++;
    }
}
