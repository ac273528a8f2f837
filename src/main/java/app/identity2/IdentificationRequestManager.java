/*
 * Runs a repeating identification request pipeline on the io scheduler and delivers its results on
 * the Android main thread. Failures are published to resultSubject. subscribe does nothing until
 * subscribed is true. Each call while it is true starts another subscription, and all of them are
 * collected in disposables.
 */
package app.identity2;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.functions.Functions;

import java.util.concurrent.atomic.AtomicReference;

import Z1.p0_2;

import app.crash.PartnerInfoHolder;
import app.login.LoginApiClient;
import common.RxConsumer;
import extensions.RxExtensions;
import identification.IdentificationRemoteSource;

import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;

public final class IdentificationRequestManager implements IdentificationRequestHandler {
    public CompositeDisposable disposables;
    public boolean subscribed;
    public PartnerInfoHolder sessionStore;
    public final ph.f_2 logger;
    public final LoginApiClient schedulers;
    public final AtomicReference lazyRef = new AtomicReference(new IdentificationHolder(this));
    public final GallazaInternalLoggingHandlerUseCase loggingHandler;
    public final IdentificationRemoteSource mapper;
    public final APIService apiService;
    public boolean active = true;
    public final PublishSubject resultSubject;

    public IdentificationRequestManager(IdentificationRemoteSource mapper, ph.f_2 logger, APIService apiService, GallazaInternalLoggingHandlerUseCase loggingHandler, LoginApiClient schedulers) {
        this.mapper = mapper;
        this.logger = logger;
        this.apiService = apiService;
        this.loggingHandler = loggingHandler;
        this.schedulers = schedulers;
        this.resultSubject = PublishSubject.create();
        this.disposables = new CompositeDisposable();
    }

    public final void subscribe() {
        if (this.subscribed) {
            // defer builds the source anew each time it is subscribed, so every repeat driven by
            // repeatWhen gets a fresh request instead of a replayed one.
            Observable source = Observable.defer(new C7.d_2(this, 9));
            Observable mappedSource = source.map(new p0_2(27));
            // The side effect in doOnNext sits before repeatWhen, so it sees every emission of
            // every repetition. takeUntil then decides when the whole chain completes.
            Observable actionSource = mappedSource.doOnNext(new RxConsumer(new IdentificationRequestAction(this, 0), 22));
            Observable checkedSource = actionSource.repeatWhen(new p0_2(28));
            Observable chain = checkedSource.takeUntil(new p0_2(29));
            this.schedulers.getClass();
            Observable subscribedOn = chain.subscribeOn(Schedulers.io());
            this.schedulers.getClass();
            Observable prepared = RxExtensions.applyLimit(subscribedOn.observeOn(AndroidSchedulers.mainThread()), 5L);
            // Each item goes to action 1, while an error ends the chain and is turned into a
            // failed result by ManualIdentificationErrorHandler.
            LambdaObserver observer = new LambdaObserver(new RxConsumer(new IdentificationRequestAction(this, 1), 23), new RxConsumer(new ManualIdentificationErrorHandler(this), 24), Functions.EMPTY_ACTION, Functions.emptyConsumer());
            prepared.subscribe(observer);
            // Disposing disposables cancels every chain started here.
            this.disposables.add(observer);
        }
    }
}
