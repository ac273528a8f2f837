// Stand-in for Firebase Installations' PersistedInstallation.RegistrationStatus (firebase-installations, not served).
package installations;

public enum RegistrationState {
    ATTEMPT_MIGRATION, NOT_GENERATED, UNREGISTERED, REGISTERED, REGISTER_ERROR
}
