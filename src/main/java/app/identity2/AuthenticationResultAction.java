package app.identity2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.AuthenticationResultResponseInternal;
import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.AuthenticationResultResponseInternalDTO;

/**
 * The reloaded identification result after an NFC authentication that did not fail: it is published
 * on the handler's result subject and the handler starts polling the status.
 */
public final class AuthenticationResultAction extends Lambda implements Function1 {
    public final NfcAuthenticationHandler owner;
    public final AuthenticationResultResponseInternal result;

    public AuthenticationResultAction(NfcAuthenticationHandler handler, AuthenticationResultResponseInternal result) {
        super(1);
        this.owner = handler;
        this.result = result;
    }

    @Override
    public final Object invoke(Object p0) {
        this.owner.resultSubject.onNext(N5.t3_2.a((AuthenticationResultResponseInternalDTO) p0));
        this.owner.pending = true;
        this.owner.subscribe();
        return Unit.INSTANCE;
    }
}
