/*
 * Handles an authentication result and runs follow-up status work. onAuthenticationResult either
 * reports a fixed error code or queries the data source once, doing the work on io and running the
 * callbacks on the main thread. subscribe starts a repeating pipeline when pending is set.
 * One-shot observers go into the disposables passed in by the caller and repeating ones into this
 * instance's own compositeDisposable, so each set can be cleared separately.
 */
package app.identity2;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Single;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import io.reactivex.disposables.Disposable;

import Z1.p0_2;

import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.AuthenticationResultResponseInternal;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;

import app.crash.PartnerInfoHolder;
import app.login.LoginApiClient;
import callbacks.ErrorCallbackHolder;
import common.RxConsumer;
import extensions.RxExtensions;
import identification.IdentificationRemoteSource;
import repository.IdentificationRepository;
import steps.SessionDataHolder;

public final class NfcAuthenticationHandler implements ResultCallback {
    public final IdentificationRemoteSource dataSource;
    public final CompositeDisposable disposables;
    public final ErrorCallbackHolder.Callback errorHandler;
    public final APIService apiService;
    public final LoginApiClient schedulers;
    public final IdentificationRepository repository;
    public final GallazaInternalLoggingHandlerUseCase loggingHandler;
    public final SessionDataHolder config;
    public final Scheduler scheduler;
    public final PublishSubject resultSubject = PublishSubject.create();
    public final PartnerInfoHolder sessionStore;
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Starts false, and subscribe does nothing until it is set to true.
     */
    public boolean pending;
    public Disposable subscription;
    public boolean started = true;

    public NfcAuthenticationHandler(PartnerInfoHolder sessionStore, APIService apiService, Scheduler scheduler, LoginApiClient schedulers, CompositeDisposable disposables, IdentificationRemoteSource dataSource, IdentificationRepository repository, SessionDataHolder config, GallazaInternalLoggingHandlerUseCase loggingHandler, ErrorCallbackHolder.Callback errorHandler) {
        this.sessionStore = sessionStore;
        this.apiService = apiService;
        this.scheduler = scheduler;
        this.schedulers = schedulers;
        this.disposables = disposables;
        this.dataSource = dataSource;
        this.repository = repository;
        this.config = config;
        this.loggingHandler = loggingHandler;
        this.errorHandler = errorHandler;
    }

    public final void onAuthenticationResult(AuthenticationResultResponseInternal result) {
        // A failed NFC result stops here: the error code string goes to errorHandler and no
        // request is made.
        if (result.getNfcFailed()) {
            this.errorHandler.onError("NFC_AUTHENTICATION_FAILED_ERROR");
            return;
        }
        Single source = this.dataSource.checkStatus();
        this.schedulers.getClass();
        // The work is subscribed on Schedulers.io(), and callbacks run on AndroidSchedulers.mainThread().
        Single observed = source.subscribeOn(Schedulers.io());
        this.schedulers.getClass();
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        // The original result is handed to AuthenticationResultAction, so the success path has it
        // together with this handler.
        AuthenticationResultAction resultAction = new AuthenticationResultAction(this, result);
        RxConsumer onSuccess = new RxConsumer(resultAction, 20);
        NfcAuthenticationAction errorAction = new NfcAuthenticationAction(this, 3);
        RxConsumer onError = new RxConsumer(errorAction, 21);
        ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);
        try {
            // Subscribing may throw synchronously. A NullPointerException is rethrown unchanged,
            // while any other Throwable is passed to h_2.j with the message "subscribeActual
            // failed" and whatever j returns is thrown.
            observed.observeOn(mainScheduler).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e2) {
            throw com.ixrevan.sentry.h_2.j(e2, "subscribeActual failed", e2);
        }
        // The observer is added after subscribing, so disposing the caller's set cancels a pending
        // request and its callbacks.
        this.disposables.add(observer);
    }

    public final void subscribe() {
        if (this.pending) {
            // As in IdentificationRequestManager, defer rebuilds the source for every repetition,
            // but here doOnNext follows repeatWhen.
            Observable source = Observable.defer(new C7.d_2(this, 8));
            Observable mappedSource = source.map(new p0_2(24));
            Observable checkedSource = mappedSource.repeatWhen(new p0_2(25));
            Observable chain = checkedSource.doOnNext(new RxConsumer(new NfcAuthenticationAction(this, 0), 17));
            this.schedulers.getClass();
            Observable subscribedOn = chain.subscribeOn(Schedulers.io());
            this.schedulers.getClass();
            Observable prepared = RxExtensions.applyLimit(subscribedOn.observeOn(AndroidSchedulers.mainThread()), 5L);
            // Items reach action 1 and an error reaches action 2, and both run on the main thread.
            LambdaObserver observer = new LambdaObserver(new RxConsumer(new NfcAuthenticationAction(this, 1), 18), new RxConsumer(new NfcAuthenticationAction(this, 2), 19), Functions.EMPTY_ACTION, Functions.emptyConsumer());
            prepared.subscribe(observer);
            // The observer is stored in this instance's own set, not in the injected disposables.
            this.compositeDisposable.add(observer);
        }
    }
}
