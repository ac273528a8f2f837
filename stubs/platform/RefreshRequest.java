// Stand-in for the Facebook SDK's AccessTokenManager.RefreshTokenInfo (com.facebook.android:facebook-core; internal):
// the grant type and the graph path of a token refresh.
package platform;

public interface RefreshRequest {
    String f();

    String h();
}
