/*
 * One-argument Kotlin callback whose kind picks its job: kind 0 handles a Boolean success signal
 * from an authentication step, and any other kind sends a Throwable to the view model's error
 * reporter.
 */
package app.flow;

import mainviewmodel.ErrorReporter;
import app.identity2.NfcAuthenticationHandler;
import app.identity2.ResultCallback;
import app.gallaza.ui.GallazaViewModel;
import app.identity3.IdentificationViewModel;
import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.AuthenticationResultResponseInternal;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ResultHandlerLambda extends Lambda implements Function1 {
    public final int kind;
    public final FlowDependencies2 holder;

    public ResultHandlerLambda(FlowDependencies2 holder, int kind) {
        super(1);
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                AuthenticationResultResponseInternal result;
                // The argument is unboxed, so null throws NullPointerException; false does nothing
                // and returns Unit.
                boolean success = ((Boolean) p1);
                if (success) {
                    IdentificationViewModel flowConfig = this.holder.flowConfig;
                    // Subscribes the identification view model first, then passes the stored auth
                    // result on, but only when both the result and the results tracker exist; the
                    // tracker must be an NfcAuthenticationHandler or the cast throws.
                    flowConfig.subscribe();
                    GallazaViewModel vm = this.holder.viewModel;
                    result = (AuthenticationResultResponseInternal) vm.getAuthResultHolder().result.getValue();
                    if (result != null) {
                        ResultCallback callback = vm.resultsTracker;
                        if (callback != null) {
                            ((NfcAuthenticationHandler) callback).onAuthenticationResult(result);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                Throwable it = (Throwable) p1;
                // The reporter must be non-null; a null one throws NullPointerException at the
                // report call.
                ErrorReporter handler = this.holder.viewModel.getErrorReporter();
                ErrorReporter target = handler == null ? null : handler;
                target.report(it);
                return Unit.INSTANCE;
        }
    }
}
