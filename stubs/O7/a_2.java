// Stand-in for Firebase components' Deferred.DeferredHandler (com.google.firebase:firebase-components, not served by Maven Central).
package O7;

/** Told once a deferred component becomes available. */
public interface a_2 {
    void l(b provider);
}
