// Stand-in for Firebase Installations' InstallationTokenResult (firebase-installations, not served): an auth token and its lifetime.
package installations;

public class TokenResult {
    private final String token;
    private final long tokenExpirationTimestamp;

    public TokenResult(String token, long tokenExpirationTimestamp) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
    }

    public String getToken() {
        return token;
    }

    public long getTokenExpirationTimestamp() {
        return tokenExpirationTimestamp;
    }
}
