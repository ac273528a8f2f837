package callbacks;

import app.verification.UrjanetLoginContract;

import checks.CredentialCheckResult;

import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum;
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.AuthTokenRequest;
import com.gallaza.gallazaSdk.providerselection.domain.models.ProviderCredentials;

import java.util.concurrent.Callable;

/**
 * A request step run as a Callable. kind decides what target and argument are and which request
 * is sent.
 */
public final class ApiCallback implements Callable {
    public final Object target;
    public final Object argument;
    public final int kind;

    public ApiCallback(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (this.kind) {
            // The provider login's MFA lookup: sent with the credentials' auth token; the chain
            // waits for its answer.
            case 1: {
                UrjanetLoginContract controller = (UrjanetLoginContract) this.target;
                ProviderCredentials credentials = (ProviderCredentials) this.argument;
                controller.getLogger().logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.getTag(), "started - identification/get-urjanet-mfa", null);
                AuthTokenRequest body = new AuthTokenRequest(credentials.getAuthToken());
                return new CredentialCheckResult(controller.getApiService().getUrjanetMFA(body));
            }
            default:
                throw new IllegalStateException("No request for kind " + this.kind);
        }
    }
}
