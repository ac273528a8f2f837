package app.liveness;

import android.app.Activity;

import androidx.compose.foundation.lazy.layout.w_2;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import androidx.lifecycle.ViewModel;

import app.activity.bridge.BaseActivity;

import app.flow.BooleanEvent;

import app.flow.CallbackAdapter;

import app.liveness.sdk.LivenessSdkApi;
import app.liveness.sdk.SessionProcessor;
import app.liveness.sdk.UuidGenerator;

import gallaza.liveness.session.LivenessSessionRepository;

import app.liveness.state.Failed;
import app.liveness.state.Loading;

import app.session.LaunchState;

import app.ui.UiHandler;

import com.facetec.sdk.FaceTecSessionActivity;
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController;
import bootstrap.SdkMarker;
import com.ixrevan.sentry.h_2;

import io.reactivex.Single;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

public final class LivenessViewModel extends ViewModel implements LivenessSessionState {

    public GallazaInternalLoggingHandlerUseCase loggingUseCase;
    public LivenessSdkApi sdkApi;
    public LivenessSessionRepository authRepository;
    public GallazaSettingsV2 settings;
    /**
     * Counts calls to handleUserCompletion. It is reset when it reaches maxAttempts.
     */
    public int sessionAttempts;
    public boolean authStarted;
    public SessionProcessor config;
    public boolean sessionActive;

    public final MutableLiveData stateNotifier;
    public final MutableLiveData errorNotifier;
    public final MutableLiveData failureNotifier;
    public final MutableLiveData completionNotifier;
    public final MutableLiveData sessionHash;
    public final int maxAttempts = 5;
    public String sdkIdentifier = "gallazaSDKLiveness";
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final UuidGenerator uuidHandler = new UuidGenerator();
    public String authToken = "";
    /**
     * This initializer runs in the constructor while uiHandler is still null, so a new handler is
     * always created here.
     */
    public UiHandler uiHandler = getOrCreateUIHandler();

    public LivenessViewModel() {
        MutableLiveData notifier = new MutableLiveData();
        this.stateNotifier = notifier;
        this.sessionStatus = notifier;
        // The run's logger, made as the main view model's factory makes it; the liveness start
        // and the result observers need it.
        GallazaController controller = GallazaController.getInstance();
        this.loggingUseCase = new GallazaInternalLoggingHandlerUseCase(new SdkMarker(), controller.getGallazaLoggingHandler(), controller.getSettings(), null, null);
        this.errorNotifier = new MutableLiveData();
        this.failureNotifier = new MutableLiveData();
        this.completionNotifier = new MutableLiveData();
        this.sessionHash = new MutableLiveData();
    }

    public static void subscribeWithActivity(LivenessViewModel viewModel, Activity activity) {
        // A null activity does nothing, not even the Loading state.
        if (activity != null) {
            viewModel.stateNotifier.postValue(Loading.INSTANCE);
            // Initialization runs on Schedulers.io() and its results are delivered on AndroidSchedulers.mainThread().
            Observable initialization = viewModel.sdkApi.initialization.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            InitializationLambda initializationLambda = new InitializationLambda(activity, viewModel, false);
            CallbackAdapter onNext = new CallbackAdapter(initializationLambda, 29);
            Consumer onComplete = Functions.ON_ERROR_MISSING;
            LambdaObserver observer = new LambdaObserver(onNext, onComplete, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            initialization.subscribe(observer);
            // Registered so that onCleared disposes this subscription.
            viewModel.disposables.add(observer);
        }
    }

    /**
     * Subscribes again until the attempt limit is reached, then reports a failed state.
     */
    public static final void handleUserCompletion(LivenessViewModel viewModel, Activity activity) {
        // Worked count: values 0 to 4 subscribe again. At 5 the counter is reset to 0 and Failed
        // is reported. The increment below then leaves it at 1, so the next round gets four
        // retries before failing again.
        if (viewModel.sessionAttempts < viewModel.maxAttempts) {
            subscribeWithActivity(viewModel, activity);
        } else {
            viewModel.sessionAttempts = 0;
            viewModel.stateNotifier.postValue(new Failed(null));
        }
        viewModel.sessionAttempts++;
    }

    public final UiHandler getOrCreateUIHandler() {
        UiHandler handler = null;
        // Any throwable from creating the handler is swallowed, and null is returned in that case.
        try {
            if (this.uiHandler == null) {
                this.uiHandler = new UiHandler(0);
            }
            handler = this.uiHandler;
        } catch (Throwable ignored) {
        }
        return handler;
    }

    public final void fetchAuthToken() {
        // A non-empty token is reused without a new request.
        if (this.authToken.length() > 0) {
            this.sessionHash.setValue(new BooleanEvent(this.authToken));
        } else {
            LivenessSessionRepository repository = this.authRepository;
            Single tokenSource = repository.requestSessionToken(this.settings.getAuthToken()).subscribeOn(Schedulers.io());
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            TokenLambda tokenLambda = new TokenLambda(this, 0);
            CallbackAdapter onSuccess = new CallbackAdapter(tokenLambda, 25);
            ErrorLambda errorLambda = new ErrorLambda(this);
            CallbackAdapter onError = new CallbackAdapter(errorLambda, 26);
            ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);
            // NullPointerException is rethrown unchanged; any other throwable from subscribing is
            // wrapped by h_2.j with a message.
            try {
                tokenSource.observeOn(mainScheduler).subscribe(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw h_2.j(e, "subscribeActual failed", e);
            }
            // Registered so that onCleared disposes the request if it is still pending.
            this.disposables.add(observer);
        }
    }

    public final void launchSession(Activity activity) {
        int length = this.authToken.length();
        if (length > 0) {
            String token = this.authToken;
            LaunchState launchState = ((BaseActivity) activity).launchState;
            // The launched flag is set before the FaceTec session is created.
            launchState.launched = true;
            FaceTecSessionActivity.createAndLaunchSession(activity, this.config, token);
        } else {
            LivenessSessionRepository repository = this.authRepository;
            Single tokenSource = repository.requestSessionToken(this.settings.getAuthToken()).subscribeOn(Schedulers.io());
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            // The fetched token goes to onToken through adapter kind 0, and errors go to
            // FailureLambda through kind 1.
            w_2 onToken = new w_2(this, activity, 25);
            ConsumerFunctionAdapter onSuccess = new ConsumerFunctionAdapter(0, onToken);
            FailureLambda failureLambda = new FailureLambda(this);
            ConsumerFunctionAdapter onError = new ConsumerFunctionAdapter(1, failureLambda);
            ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);
            try {
                tokenSource.observeOn(mainScheduler).subscribe(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw h_2.j(e, "subscribeActual failed", e);
            }
            this.disposables.add(observer);
        }
    }

    @Override
    public final void onCleared() {
        // Disposes the subscriptions before the parent cleanup, so no pending callback reaches the
        // cleared model.
        this.disposables.dispose();
        super.onCleared();
    }

    // ActivityStateHandler.reset() starts the liveness check over.
    @Override
    public final void resetSession() {
        this.sessionAttempts = 0;
        this.authStarted = false;
        this.sessionActive = false;
    }

    // TokenLambda, the fetched session token is kept and passed on as fetchAuthToken does.
    @Override
    public final void onSessionToken(String token) {
        this.authToken = token;
        this.sessionHash.setValue(new BooleanEvent(token));
    }

    // InitializationLambda; a failed set-up is retried up to the attempt limit.
    @Override
    public final void onSdkInitialized(Activity activity, boolean initialized, boolean launch) {
        if (!initialized) {
            handleUserCompletion(this, activity);
        } else if (launch) {
            launchSession(activity);
        } else {
            fetchAuthToken();
        }
    }

    /** Set once the liveness start has set this view model up, so the set-up runs once. */
    public boolean tokenReady;

    /** An event of the liveness session: a failure (a Throwable or a FaceTecError) goes to errorNotifier, a state to stateNotifier. */
    public final void receivedResultFromLivelinessSession(Object event) {
        if (event instanceof Throwable || event instanceof com.gallaza.gallazaSdk.liveness.data.models.FaceTecError) {
            this.errorNotifier.postValue(event);
        } else {
            this.stateNotifier.postValue(event);
        }
    }

    /** The logging use case the liveness start needs; null until the view model is set up with one. */
    public final GallazaInternalLoggingHandlerUseCase resolveLoggingUseCase() {
        return this.loggingUseCase;
    }

    /** The running scan's state: completion and the backend's answer to it. */
    public final LivenessProcessor processor = new LivenessProcessor();

    /** Liveness errors for the face-authentication screen, each a one-shot event (a FaceTecError). */
    public final MutableLiveData livenessErrors = new MutableLiveData();

    /** The liveness UI state (livenessstate.LivenessState) of the running session: the states stateNotifier carries. */
    public final MutableLiveData sessionStatus;

    /** The screens' name for stateNotifier: the liveness session's states. */
    public final MutableLiveData getStateEvents() {
        return this.stateNotifier;
    }

    /** The results screen's name for the document steps the face scan belongs to (this session). */
    public final LivenessViewModel getDocumentSteps() {
        return this;
    }

    /** Moves on from the face step of a retake: the next scan starts as a fresh session. */
    public final void advance() {
        this.sessionAttempts = 0;
        this.authStarted = false;
    }
}
