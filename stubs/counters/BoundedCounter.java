// Stand-in for Firebase Crashlytics' RolloutAssignment list limit holder (firebase-crashlytics, not served): a maximum count.
package counters;

public class BoundedCounter {
    public final int max;

    public BoundedCounter(int max) { this.max = max; }
}
