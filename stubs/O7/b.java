// Stand-in for Firebase components' Provider (com.google.firebase:firebase-components, not served by Maven Central).
package O7;

/** Gives the component it provides. */
public interface b {
    Object get();
}
