package faceauthmethod;

import com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceAuthenticationMethod;

/**
 * Branch numbers for the face-authentication method, indexed by ordinal: 1 for ACTIVE_LIVENESS (the
 * splash starts the session itself when onboarding is skipped), 2 for FACE_MATCHING (onboarding or
 * straight to capture) and 3 for LIVENESS.
 */
public final class FaceAuthMethodMapper {
    public static final int[] SWITCH_MAP;

    static {
        int[] map = new int[FaceAuthenticationMethod.values().length];
        map[FaceAuthenticationMethod.ACTIVE_LIVENESS.ordinal()] = 1;
        map[FaceAuthenticationMethod.FACE_MATCHING.ordinal()] = 2;
        map[FaceAuthenticationMethod.LIVENESS.ordinal()] = 3;
        SWITCH_MAP = map;
    }

    private FaceAuthMethodMapper() {
    }
}
