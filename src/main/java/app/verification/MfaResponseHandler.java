package app.verification;

import app.lambda.Lambda1;

import lang.LambdaBase;

import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetMFAResponse;

public final class MfaResponseHandler extends LambdaBase implements Lambda1 {
    public final boolean isMfaResponse;
    public final int variant;
    public final UrjanetLoginController controller;

        public MfaResponseHandler(UrjanetLoginController urjanetLoginController, boolean isMfaResponse, int variant) {
            this.variant = variant;
            this.controller = urjanetLoginController;
            this.isMfaResponse = isMfaResponse;
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            UrjanetMFAResponse urjanetMFAResponse = (UrjanetMFAResponse) obj;
            int variant = this.variant;
            UrjanetLoginController urjanetLoginController = this.controller;
            boolean isMfaResponse = this.isMfaResponse;
            if (variant != 1) {
                return UrjanetLoginController.shouldStopMfaPolling(urjanetLoginController, urjanetMFAResponse, isMfaResponse);
            }
            return UrjanetLoginController.shouldStopMfaPolling(urjanetLoginController, urjanetMFAResponse, isMfaResponse);
        }
    }
