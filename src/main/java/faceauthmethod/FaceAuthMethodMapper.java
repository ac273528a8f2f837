package faceauthmethod;

import com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceAuthenticationMethod;

/**
 * Branch numbers for the face-authentication method, indexed by ordinal: 1 for FACE_MATCHING, 2 for
 * LIVENESS and 3 for ACTIVE_LIVENESS.
 */
public final class FaceAuthMethodMapper {
    public static final int[] SWITCH_MAP;

    static {
        int[] map = new int[FaceAuthenticationMethod.values().length];
        map[FaceAuthenticationMethod.FACE_MATCHING.ordinal()] = 1;
        map[FaceAuthenticationMethod.LIVENESS.ordinal()] = 2;
        map[FaceAuthenticationMethod.ACTIVE_LIVENESS.ordinal()] = 3;
        SWITCH_MAP = map;
    }

    private FaceAuthMethodMapper() {
    }
}
