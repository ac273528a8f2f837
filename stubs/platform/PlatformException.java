// Stand-in for the Facebook SDK's FacebookException (com.facebook.android:facebook-core).
package platform;

public class PlatformException extends RuntimeException {
    public PlatformException(String message) {
        super(message);
    }
}
