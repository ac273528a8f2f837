/*
 * Kotlin one-argument callback that handles a provider login response for its controller. When
 * built for the MFA path, it first marks the provider step as succeeded on the controller's
 * presenter, unless the selected provider reports multi-factor authentication. It then uses up one
 * retry attempt and passes the response and the activity to the controller's static
 * handleLoginResponse.
 */
package app.verification;


import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.Step;
import com.gallaza.gallazaSdk.identificationresults.presentation.state.IdentificationResultsUploadedPhotosState;
import com.gallaza.gallazaSdk.providerselection.domain.models.Provider;
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetLoginResponse;

import app.upload.UploadedPhotosPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;



public final class LoginResponseHandler extends Lambda implements Function1 {
    public final GallazaMainActivity gallazaMainActivity;
    public final boolean isMfaResponse;
    public final UrjanetLoginController controller;

        /**
         * super(1) gives Kotlin's Lambda an arity of 1, matching the single argument that invoke
         * takes.
         */
        public LoginResponseHandler(boolean isMfaResponse, UrjanetLoginController urjanetLoginController, GallazaMainActivity gallazaMainActivity) {
            super(1);
            this.isMfaResponse = isMfaResponse;
            this.controller = urjanetLoginController;
            this.gallazaMainActivity = gallazaMainActivity;
        }

        @Override
        public final Object invoke(Object obj) {
            UrjanetLoginResponse urjanetLoginResponse = (UrjanetLoginResponse) obj;
            boolean isMfaResponse = this.isMfaResponse;
            UrjanetLoginController urjanetLoginController = this.controller;
            if (isMfaResponse) {
                Provider provider = urjanetLoginController.urjanetSession.selectedProvider;
                // Intrinsics.areEqual against Boolean.TRUE treats a null flag like false, so a
                // missing flag or no selected provider both lead to the SUCCESS update. The cast
                // below assumes flowController is an UploadedPhotosPresenter.
                if (provider == null || !Intrinsics.areEqual(provider.getHasMultiFactorAuthentication(), Boolean.TRUE)) {
                    ((UploadedPhotosPresenter) urjanetLoginController.flowController).updateStepStatus(Step.URJANET.getJsonName(), IdentificationResultsUploadedPhotosState.IdentificationResultsStatus.SUCCESS);
                }
            }
            // The count drops before handleLoginResponse runs, so that method sees the reduced
            // value: with 3 attempts left, it handles the response with 2.
            urjanetLoginController.retryAttemptsLeft--;
            UrjanetLoginController.handleLoginResponse(urjanetLoginController, urjanetLoginResponse, this.gallazaMainActivity);
            // The same Unit.INSTANCE is returned whatever the response.
            return Unit.INSTANCE;
        }
    }
