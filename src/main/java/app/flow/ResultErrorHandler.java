/*
 * Supplies the two result-pipeline callbacks that decide when the view model hands its result to
 * the host. Both guard on the view model's isPdfUploading flag and set it before scheduling
 * delivery, so only the first error or result that reaches that point triggers delivery and later
 * ones are dropped. Delivery through resultDelivery is immediate when the partner info holder asks
 * for it, otherwise posted to a main handler after a delay. The error callback first reuses an
 * authentication result already stored in the view model.
 */
package app.flow;

import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.AuthenticationResultResponseInternal;
import com.gallaza.gallazaSdk.SdkResponseModels.GallazaError;
import com.gallaza.gallazaSdk.SdkResponseModels.GallazaErrorResponse;
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;

import java.util.Objects;

import app.gallaza.ui.AuthenticationResultHolder;
import identification.result.ResultDelivery;
import errors.ErrorClassifier;
import app.crash.PartnerInfoHolder;
import app.gallaza.ui.GallazaViewModel;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handlers in the result pipeline. The constructor's {@code kind} selects:
 *
 * <ul>
 *   <li>{@code kind == 0} — handles an {@link GallazaError}: posts a stored
 *       authentication result, delivers the result, or schedules a retry
 *       after a delay.</li>
 *   <li>{@code kind != 0} — handles an authentication result: delivers it
 *       directly or after a fixed delay.</li>
 * </ul>
 */
public final class ResultErrorHandler extends Lambda implements Function1 {
    public final int kind;
    public final ErrorCallbacks callbacks;

    public ResultErrorHandler(ErrorCallbacks callbacks, int kind) {
        super(1);
        this.kind = kind;
        this.callbacks = callbacks;
    }

    @Override
    public Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                GallazaError error = (GallazaError) p1;
                if (error != null) {
                    Objects.toString(error.getGallazaErrorResponse());
                    GallazaViewModel used = callbacks.sessionHolder.viewModel;
                    AuthenticationResultHolder authResultHolder = used.getAuthResultHolder();
                    // A stored authentication result wins over the error: it is posted again,
                    // after a navigation post when the error says not to wait, and the upload flag
                    // is left unchanged.
                    if (authResultHolder.result.getValue() != null) {
                        if (error.getTerminateWithoutWaitingResult()) {
                            used.postNavigation(Boolean.TRUE);
                        }
                        AuthenticationResultHolder authResultHolder2 = used.getAuthResultHolder();
                        used.postAuthResult(authResultHolder2.result.getValue());
                    } else if (!used.isPdfUploading) {
                        used.isPdfUploading = true;
                        String identifier = error.getGallazaErrorResponse().getIdentifier();
                        // These three identifiers are not logged; any other identifier, null
                        // included, is logged as an error event, with empty message text when the
                        // response message is null.
                        boolean shouldRetry =
                                Intrinsics.areEqual(identifier, "TOKEN_NOT_VALID")
                                        || Intrinsics.areEqual(identifier, "ASSERTION_ERROR")
                                        || Intrinsics.areEqual(identifier, "TOO_MANY_REATTEMPTS");
                        if (!shouldRetry) {
                            GallazaInternalLoggingHandlerUseCase logger = used.getLoggingHandler();
                            String tag = GallazaLoggingTypeEnum.ERROREVENT.getTag();
                            String message = error.getGallazaErrorResponse().getMessage();
                            if (message == null) {
                                message = "";
                            }
                            logger.logEvent(
                                    tag,
                                    message,
                                    new Throwable(
                                            String.valueOf(
                                                    error.getGallazaErrorResponse().getMessage())));
                        }
                        PartnerInfoHolder partnerInfoHolder = used.partnerInfoHolder;
                        // A null holder counts as not delivering immediately.
                        boolean b1 =
                                partnerInfoHolder != null
                                        && partnerInfoHolder.shouldDeliverImmediately();
                        if (b1) {
                            ErrorClassifier reAttempt = used.errorClassifier;
                            GallazaErrorResponse gallazaErrorResponse =
                                    error.getGallazaErrorResponse();
                            reAttempt.getClass();
                            // Immediate delivery ends the call here, skipping the navigation post
                            // and the delayed delivery; if the classifier declines, the code falls
                            // through to the delayed path.
                            if (ErrorClassifier.shouldDeliverResult(gallazaErrorResponse)) {
                                ResultDelivery resultDelivery = used.resultDelivery;
                                resultDelivery.deliverResult();
                                return Unit.INSTANCE;
                            }
                        }
                        if (error.getTerminateWithoutWaitingResult()) {
                            used.postNavigation(Boolean.TRUE);
                        }
                        // A nonzero seconds value replaces the static RetryConfig.retryDelay,
                        // which then stays in force for later errors too; zero keeps the previous
                        // delay.
                        if (error.getSeconds() != 0) {
                            RetryConfig.retryDelay = error.getSeconds();
                        }
                        // After the delay the view model's result goes to the host.
                        Runnable runnable = () -> used.resultDelivery.deliverResult();
                        callbacks.sessionHolder.mainHandler.postDelayed(runnable, RetryConfig.retryDelay);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                AuthenticationResultResponseInternal authenticationResultResponseInternal =
                        (AuthenticationResultResponseInternal) p1;
                if (authenticationResultResponseInternal != null) {
                    authenticationResultResponseInternal.getIdentificationStatus();
                    GallazaViewModel used = callbacks.authViewModel.viewModel;
                    if (!used.isPdfUploading) {
                        used.isPdfUploading = true;
                        PartnerInfoHolder partnerInfoHolder = used.partnerInfoHolder;
                        // Example: with no partner info holder the result is delivered 1200 ms
                        // later on the handler's thread; with a holder asking for immediate
                        // delivery it goes out synchronously.
                        if (partnerInfoHolder != null
                                        && partnerInfoHolder.shouldDeliverImmediately()) {
                            ResultDelivery resultDelivery = used.resultDelivery;
                            resultDelivery.deliverResult();
                        } else {
                            Runnable runnable = () -> used.resultDelivery.deliverResult();
                            // The delay here is fixed, unlike the error path's shared RetryConfig
                            // value.
                            callbacks.authViewModel.mainHandler.postDelayed(runnable, 1200);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
