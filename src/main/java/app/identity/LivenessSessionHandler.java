/*
 * Handles FaceTec session results. A null or unsuccessful result cancels the FaceTec callback,
 * pushes true to the view model's state subject, turns off error reporting and maps the status to
 * UI states through handleSessionStatus. There, failureCount caps retry prompts at three per
 * handler. A successful result is turned into a LivenessCheck request holding the Base64 face scan
 * and audit trails. An observer is then subscribed to sessionSource and kept in the
 * CompositeDisposable, and a LivenessEnrollmentEvent carrying the request is emitted. Errors and
 * UI states reach subscribers through two PublishSubjects.
 */
package app.identity;

import android.util.Base64;

import app.login.LoginApiClient;
import app.dispatch.DispatchLambda;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.NoWhenBranchMatchedException;
import identification.flow.CybeDex;
import io.reactivex.internal.functions.Functions;
import app.liveness.LivenessScanProcessor;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;
import livenessstate.LivenessEnrollmentEvent;
import livenessstate.LivenessErrorState;
import livenessstate.LivenessSuccessState;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.facetec.sdk.FaceTecFaceScanResultCallback;
import com.facetec.sdk.FaceTecSessionResult;
import com.facetec.sdk.FaceTecSessionStatus;
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.LivenessCheck;
import com.gallaza.gallazaSdk.liveness.data.models.FaceTecError;

import adapters.ConsumerAdapter;

/**
 * Callback for FaceTec SDK.
 *
 * The scan result can be:
 * a) valid
 *   It is sent on as a liveness check request
 * b) invalid
 *   Any failure is handled without processing audit trails
 */
public final class LivenessSessionHandler implements LivenessScanProcessor {
    /**
     * Holds the observer created for each successful scan, so disposing it ends those
     * subscriptions.
     */
    public final CompositeDisposable sessionApi;
    public final LoginApiClient repository;
    public final CybeDex viewModel;
    /**
     * Counts retryable failures across sessions; in this class it is only incremented, never
     * reset.
     */
    public int failureCount;
    /**
     * Gets a FaceTecStatus only once retries are used up; as a PublishSubject it replays nothing
     * to late subscribers.
     */
    public final PublishSubject errors;
    public final PublishSubject uiStates;

    @Override
    public final PublishSubject getErrors() {
        return this.errors;
    }

    @Override
    public final PublishSubject getUiStates() {
        return this.uiStates;
    }

    /**
     * Observed by the success path; this class publishes nothing to it.
     */
    public final PublishSubject sessionSource;

    public LivenessSessionHandler(CompositeDisposable sessionApi, LoginApiClient repository, CybeDex viewModel) {
        super();
        this.sessionApi = sessionApi;
        this.repository = repository;
        this.viewModel = viewModel;
        this.errors = PublishSubject.create();
        this.uiStates = PublishSubject.create();
        this.sessionSource = PublishSubject.create();
    }

    /**
     * Splits statuses into retryable and final by their mapped ordinal, then emits UI state; only
     * retryable statuses touch failureCount.
     */
    public final void handleSessionStatus(FaceTecSessionStatus status) {
        // Ordinal lookup table for FaceTecSessionStatus
        int[] statusMapping = app.mappings.FaceTecStatusMappings.$SwitchMap$com$facetec$sdk$FaceTecSessionStatus;
        boolean shouldRetry;
        // The table is indexed by enum ordinal. An ordinal with no entry maps to 0 and falls to
        // default, so this throws NoWhenBranchMatchedException.
        switch (statusMapping[status.ordinal()]) {
            case 1:
            case 2:
            case 3:
            case 6:
            case 7:
            case 9:
            case 10:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 20:
                shouldRetry = true;
                break;
            case 4:
            case 5:
            case 8:
            case 11:
            case 19:
                shouldRetry = false;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        if (shouldRetry) {
            // User can repeat scan
            if (this.failureCount < 3) {
                // The prompt text depends on the mapped status: entries 1 and 2 share one
                // resource, 3 has its own, and all other retryable statuses share a third.
                final int textId;
                switch (statusMapping[status.ordinal()]) {
                    case 1:
                    case 2:
                        textId = 2131951906;
                        break;
                    case 3:
                        textId = 2131951907;
                        break;
                    default:
                        textId = 2131951905;
                        break;
                }
                this.uiStates.onNext(new LivenessSuccessState(textId));
            } else {
                // With failureCount at 3 or more, the error state and a FaceTecStatus error are
                // emitted instead; counts 0, 1 and 2 give three prompts, and the fourth retryable
                // failure gives the error.
                this.uiStates.onNext(new LivenessErrorState(false));
                FaceTecError.FaceTecStatus faceTecStatus = new FaceTecError.FaceTecStatus(status);
                errors.onNext(faceTecStatus);
            }
            // Incremented after the check, so the first failure is judged with a count of 0.
            failureCount++;
        } else {
            // Final statuses show the error state without counting and without emitting to errors.
            this.uiStates.onNext(new LivenessErrorState(false));
        }
    }

    /**
     * Process FaceTec SDK callback
     *
     * @param sessionResult FaceTec SDK successful/error result
     */
    @Override
    public final void processSessionWhileFaceTecSDKWaits(
            FaceTecSessionResult sessionResult, FaceTecFaceScanResultCallback callback) {
        // A missing result is treated as an unsuccessful session. In both failure branches the
        // callback is cancelled, the state subject gets true and error reporting is turned off
        // before the status is handled.
        if (sessionResult == null) {
            if (callback != null) {
                callback.cancel();
            }
            this.viewModel.getStateSubject().onNext(Boolean.TRUE);
            this.viewModel.setReportErrors(false);
            this.handleSessionStatus(FaceTecSessionStatus.SESSION_UNSUCCESSFUL);
        } else if (sessionResult.getStatus() != FaceTecSessionStatus.SESSION_COMPLETED_SUCCESSFULLY) {
            if (callback != null) {
                callback.cancel();
            }
            this.viewModel.getStateSubject().onNext(Boolean.TRUE);
            this.viewModel.setReportErrors(false);
            this.handleSessionStatus(sessionResult.getStatus());
        } else {
            final String faceScanValue = Base64.encodeToString(sessionResult.getFaceScan(), 2);
            final String[] gRPAuditTrailsKey = sessionResult.getAuditTrailCompressedBase64();
            final String[] audit = sessionResult.getLowQualityAuditTrailCompressedBase64();
            String lowQualityAudit = "";
            // Only the first low-quality trail is sent, and an empty string is sent when there is
            // none; trails a and b send a.
            if (audit.length != 0) {
                lowQualityAudit = sessionResult.getLowQualityAuditTrailCompressedBase64()[0];
            }
            final String sessionId = sessionResult.getSessionId();
            final LivenessCheck requestData = new LivenessCheck(null,
                    sessionId, faceScanValue, gRPAuditTrailsKey,
                    lowQualityAudit, null,
                    null);
            // Fails with NullPointerException here if the repository is null, before anything is
            // subscribed.
            this.repository.getClass();
            // The observer's consumer holds this handler and the FaceTec callback, so both stay
            // reachable until the observer is disposed; no error handler of its own is given.
            LambdaObserver observer = new LambdaObserver(
                    new ConsumerAdapter(new DispatchLambda(this, callback, 25), 28), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            // Subscription happens on the io scheduler, and results are observed on the Android
            // main thread.
            this.sessionSource.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            this.sessionApi.add(observer);

            LivenessEnrollmentEvent event = new LivenessEnrollmentEvent(requestData, sessionResult.getSessionId());
            // Emitted only after the observer is subscribed; since a PublishSubject does not
            // replay, anything sessionSource publishes in response to this event still reaches it.
            this.uiStates.onNext(event);
        }
    }

}
