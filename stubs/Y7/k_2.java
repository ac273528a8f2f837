// Stand-in for Firebase Remote Config's component (com.google.firebase:firebase-config, not served by Maven Central).
package Y7;

/** The Remote Config instance; a() gives its rollouts part. */
public class k_2 {
    public final Rollouts rollouts = new Rollouts();

    public Rollouts a() {
        return this.rollouts;
    }

    /** Holds the rollouts subscription controller (k). */
    public static class Rollouts {
        public final V7.w_2 k = new V7.w_2();
    }
}
