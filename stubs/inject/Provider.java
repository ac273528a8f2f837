// Stand-in for Firebase's com.google.firebase.inject.Provider (firebase-components, not served): supplies a component lazily.
package inject;

public interface Provider {
    Object get();
}
