package app.mappings;

import com.facetec.sdk.FaceTecSessionStatus;

/**
 * Positions of the FaceTec session statuses in the liveness handlers' status switch, indexed by
 * the status's ordinal. 1 and 2 are the orientation statuses and 3 the timeout (each with its own
 * hint); 4, 5, 8, 11 and 19 end the session without a retry (the user cancelled, the camera is not
 * allowed, the user is locked out); all others may be retried.
 */
public final class FaceTecStatusMappings {
    public static final int[] $SwitchMap$com$facetec$sdk$FaceTecSessionStatus =
            new int[FaceTecSessionStatus.values().length];

    static {
        FaceTecSessionStatus[] order = {
                FaceTecSessionStatus.LANDSCAPE_MODE_NOT_ALLOWED,
                FaceTecSessionStatus.REVERSE_PORTRAIT_NOT_ALLOWED,
                FaceTecSessionStatus.TIMEOUT,
                FaceTecSessionStatus.USER_CANCELLED,
                FaceTecSessionStatus.USER_CANCELLED_VIA_HARDWARE_BUTTON,
                FaceTecSessionStatus.SESSION_UNSUCCESSFUL,
                FaceTecSessionStatus.CONTEXT_SWITCH,
                FaceTecSessionStatus.USER_CANCELLED_VIA_CLICKABLE_READY_SCREEN_SUBTEXT,
                FaceTecSessionStatus.LOW_MEMORY,
                FaceTecSessionStatus.CAMERA_INITIALIZATION_ISSUE,
                FaceTecSessionStatus.CAMERA_PERMISSION_DENIED,
                FaceTecSessionStatus.SESSION_COMPLETED_SUCCESSFULLY,
                FaceTecSessionStatus.NON_PRODUCTION_MODE_LICENSE_INVALID,
                FaceTecSessionStatus.NON_PRODUCTION_MODE_NETWORK_REQUIRED,
                FaceTecSessionStatus.GRACE_PERIOD_EXCEEDED,
                FaceTecSessionStatus.ENCRYPTION_KEY_INVALID,
                FaceTecSessionStatus.MISSING_GUIDANCE_IMAGES,
                FaceTecSessionStatus.UNKNOWN_INTERNAL_ERROR,
                FaceTecSessionStatus.LOCKED_OUT,
                FaceTecSessionStatus.NOT_AUTHORIZED,
        };
        for (int i = 0; i < order.length; i++) {
            $SwitchMap$com$facetec$sdk$FaceTecSessionStatus[order[i].ordinal()] = i + 1;
        }
    }

    private FaceTecStatusMappings() {
    }
}
