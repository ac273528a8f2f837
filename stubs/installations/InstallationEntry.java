// Stand-in for Firebase Installations' PersistedInstallationEntry (firebase-installations, not served): the values its builder collects.
package installations;

/**
 * Unlike Firebase's entry, which is made through a builder, this stub takes every value in one
 * constructor and exposes them as public fields.
 */
public class InstallationEntry {
    public final String firebaseInstallationId;
    public final RegistrationState registrationStatus;
    public final String authToken;
    public final String refreshToken;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String fisError;

    public InstallationEntry(String firebaseInstallationId, RegistrationState registrationStatus, String authToken,
                             String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
        this.firebaseInstallationId = firebaseInstallationId;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }
}
