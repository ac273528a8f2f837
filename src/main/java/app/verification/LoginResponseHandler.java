package app.verification;

import Td.A_2;

import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.Step;
import com.gallaza.gallazaSdk.identificationresults.presentation.state.IdentificationResultsUploadedPhotosState;
import com.gallaza.gallazaSdk.providerselection.domain.models.Provider;
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetLoginResponse;

import results.UploadedPhotosPresenter;

import app.lambda.Lambda1;

import lang.CertificateUtils;
import lang.LambdaBase;

public final class LoginResponseHandler extends LambdaBase implements Lambda1 {
    public final GallazaMainActivity gallazaMainActivity;
    public final boolean isMfaResponse;
    public final UrjanetLoginController controller;

        public LoginResponseHandler(boolean isMfaResponse, UrjanetLoginController urjanetLoginController, GallazaMainActivity gallazaMainActivity) {
            this.isMfaResponse = isMfaResponse;
            this.controller = urjanetLoginController;
            this.gallazaMainActivity = gallazaMainActivity;
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            UrjanetLoginResponse urjanetLoginResponse = (UrjanetLoginResponse) obj;
            boolean isMfaResponse = this.isMfaResponse;
            UrjanetLoginController urjanetLoginController = this.controller;
            if (isMfaResponse) {
                Provider provider = urjanetLoginController.urjanetSession.provider;
                if (provider == null || !CertificateUtils.areEqual(provider.getHasMultiFactorAuthentication(), Boolean.TRUE)) {
                    ((UploadedPhotosPresenter) urjanetLoginController.flowController).updateStepStatus(Step.URJANET.getJsonName(), IdentificationResultsUploadedPhotosState.IdentificationResultsStatus.SUCCESS);
                }
            }
            // Each response uses up one retry before handleLoginResponse runs, so that method sees
            // the decremented count. No lower bound is enforced here.
            urjanetLoginController.retryAttemptsLeft--;
            UrjanetLoginController.handleLoginResponse(urjanetLoginController, urjanetLoginResponse, this.gallazaMainActivity);
            // The same A_2.a is returned whatever the response.
            return A_2.a;
        }
    }
