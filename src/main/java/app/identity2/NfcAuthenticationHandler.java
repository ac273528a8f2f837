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

import L5.g4_2;

import Z1.p0_2;

import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.AuthenticationResultResponseInternal;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;

import app.rx.operators.u_2;

/**
 * Handles an NFC authentication result, and can also start a separate request chain.
 */
public final class NfcAuthenticationHandler implements ResultCallback {
    public final IdentificationDataSource dataSource;
    public final CompositeDisposable disposables;
    public final Tb.a_2 errorHandler;
    public final APIService apiService;
    public final Eh.d_2 schedulers;
    public final IdentificationRepository repository;
    public final GallazaInternalLoggingHandlerUseCase loggingHandler;
    public final tb.c config;
    public final Hd.b scheduler;
    public final PublishSubject resultSubject = PublishSubject.create();
    public final C7.e_2 sessionStore;
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    public boolean pending;
    public ii.g_2 subscription;
    public boolean started = true;

    public NfcAuthenticationHandler(C7.e_2 sessionStore, APIService apiService, Scheduler scheduler, Eh.d_2 schedulers, CompositeDisposable disposables, IdentificationDataSource dataSource, IdentificationRepository repository, tb.c config, GallazaInternalLoggingHandlerUseCase loggingHandler, Tb.a_2 errorHandler) {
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
        // A failed NFC result reports NFC_AUTHENTICATION_FAILED_ERROR and skips the data source.
        if (result.getNfcFailed()) {
            this.errorHandler.a("NFC_AUTHENTICATION_FAILED_ERROR");
            return;
        }
        Single source = this.dataSource.a();
        this.schedulers.getClass();
        // The work is subscribed on Schedulers.io(), and callbacks run on AndroidSchedulers.mainThread().
        Single observed = source.subscribeOn(Schedulers.io());
        this.schedulers.getClass();
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        AuthenticationResultAction resultAction = new AuthenticationResultAction(this, result);
        bi.k_2 onSuccess = new bi.k_2(resultAction, 20);
        NfcAuthenticationAction errorAction = new NfcAuthenticationAction(this, 3);
        bi.k_2 onError = new bi.k_2(errorAction, 21);
        ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);
        // A NullPointerException is rethrown unchanged. Any other throwable is wrapped with
        // "subscribeActual failed".
        try {
            observed.observeOn(mainScheduler).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e2) {
            throw com.ixrevan.sentry.h_2.j(e2, "subscribeActual failed", e2);
        }
        // The observer is kept in disposables so it can be disposed with the others.
        this.disposables.add(observer);
    }

    public final void subscribe() {
        // This does nothing unless pending is true.
        if (this.pending) {
            sd.b source = new sd.b(new C7.d_2(this, 8), 0);
            u_2 mappedSource = new u_2(source, new p0_2(24), 1);
            sd.j_2 checkedSource = new sd.j_2(mappedSource, new p0_2(25), 1);
            Observable chain = new sd.f_2(checkedSource, new bi.k_2(new NfcAuthenticationAction(this, 0), 17));
            this.schedulers.getClass();
            Observable subscribedOn = chain.subscribeOn(Schedulers.io());
            this.schedulers.getClass();
            Observable prepared = g4_2.b(subscribedOn.observeOn(AndroidSchedulers.mainThread()), 5L);
            LambdaObserver observer = new LambdaObserver(new bi.k_2(new NfcAuthenticationAction(this, 1), 18), new bi.k_2(new NfcAuthenticationAction(this, 2), 19), Functions.EMPTY_ACTION, Functions.emptyConsumer());
            prepared.subscribe(observer);
            // This chain is tracked in compositeDisposable, apart from the disposables used by
            // onAuthenticationResult.
            this.compositeDisposable.add(observer);
        }
    }
}
