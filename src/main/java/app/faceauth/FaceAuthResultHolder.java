package app.faceauth;

import com.gallaza.gallazaSdk.api.response.FaceAuthenticationResult;

/**
 * Holds the face authentication's result. StateObjectProvider slot 7 starts it at EXIT; the face
 * authentication controller reads it when the screen closes and resets it to EXIT.
 */
public final class FaceAuthResultHolder {
    public FaceAuthenticationResult result;
}
