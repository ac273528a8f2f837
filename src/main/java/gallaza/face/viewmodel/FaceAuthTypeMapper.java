package gallaza.face.viewmodel;

import com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceAuthenticationType;

/**
 * Branch numbers for the face-authentication type, indexed by ordinal: 1 for ENROLLMENT (the
 * liveness enrollment request) and 2 for AUTHENTICATION (the liveness authentication request).
 */
public final class FaceAuthTypeMapper {
    public static final int[] SWITCH_MAP;

    static {
        int[] map = new int[FaceAuthenticationType.values().length];
        map[FaceAuthenticationType.ENROLLMENT.ordinal()] = 1;
        map[FaceAuthenticationType.AUTHENTICATION.ordinal()] = 2;
        SWITCH_MAP = map;
    }

    private FaceAuthTypeMapper() {
    }
}
