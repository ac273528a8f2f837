/*
 * Kotlin one-argument callback that passes each MFA response, with the stored MFA flag, to the
 * controller's static shouldStopMfaPolling and returns its result.
 */
package app.verification;



import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetMFAResponse;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MfaResponseHandler extends Lambda implements Function1 {
    public final boolean isMfaResponse;
    public final int variant;
    public final UrjanetLoginController controller;

        /**
         * The parameter order differs from LoginResponseHandler: controller first, then the flag,
         * then variant.
         */
        public MfaResponseHandler(UrjanetLoginController urjanetLoginController, boolean isMfaResponse, int variant) {
            super(1);
            this.variant = variant;
            this.controller = urjanetLoginController;
            this.isMfaResponse = isMfaResponse;
        }

        @Override
        public final Object invoke(Object obj) {
            UrjanetMFAResponse urjanetMFAResponse = (UrjanetMFAResponse) obj;
            int variant = this.variant;
            UrjanetLoginController urjanetLoginController = this.controller;
            boolean isMfaResponse = this.isMfaResponse;
            // Both branches make the same call with the same arguments, so the result does not
            // depend on variant.
            if (variant != 1) {
                return UrjanetLoginController.shouldStopMfaPolling(urjanetLoginController, urjanetMFAResponse, isMfaResponse);
            }
            return UrjanetLoginController.shouldStopMfaPolling(urjanetLoginController, urjanetMFAResponse, isMfaResponse);
        }
    }
