package app.identity2;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.functions.Functions;

import L5.g4_2;

import Z1.p0_2;

import Z7.r;

import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;

import app.rx.operators.u_2;

/**
 * Runs the manual identification request chain and publishes its results on resultSubject.
 */
public final class IdentificationRequestManager implements IdentificationRequestHandler {
    public CompositeDisposable disposables;
    public boolean subscribed;
    public C7.e_2 sessionStore;
    public final ph.f_2 logger;
    public final Eh.d_2 schedulers;
    /**
     * This runs before the constructor body, while resultSubject and disposables are still unset.
     */
    public final r lazyRef = new r(new IdentificationHolder(this));
    public final GallazaInternalLoggingHandlerUseCase loggingHandler;
    public final Rd.d_2 mapper;
    public final APIService apiService;
    public boolean active = true;
    public final PublishSubject resultSubject;

    public IdentificationRequestManager(Rd.d_2 mapper, ph.f_2 logger, APIService apiService, GallazaInternalLoggingHandlerUseCase loggingHandler, Eh.d_2 schedulers) {
        this.mapper = mapper;
        this.logger = logger;
        this.apiService = apiService;
        this.loggingHandler = loggingHandler;
        this.schedulers = schedulers;
        this.resultSubject = PublishSubject.create();
        this.disposables = new CompositeDisposable();
    }

    public final void subscribe() {
        // This does nothing unless subscribed is true.
        if (this.subscribed) {
            sd.b source = new sd.b(new C7.d_2(this, 9), 0);
            u_2 mappedSource = new u_2(source, new p0_2(27), 1);
            sd.f_2 actionSource = new sd.f_2(mappedSource, new bi.k_2(new IdentificationRequestAction(this, 0), 22));
            sd.j_2 checkedSource = new sd.j_2(actionSource, new p0_2(28), 1);
            Observable chain = new sd.j_2(checkedSource, new p0_2(29), 0);
            this.schedulers.getClass();
            Observable subscribedOn = chain.subscribeOn(Schedulers.io());
            this.schedulers.getClass();
            Observable prepared = g4_2.b(subscribedOn.observeOn(AndroidSchedulers.mainThread()), 5L);
            // Success goes to IdentificationRequestAction mode 1, and errors become a failed
            // result.
            LambdaObserver observer = new LambdaObserver(new bi.k_2(new IdentificationRequestAction(this, 1), 23), new bi.k_2(new ManualIdentificationErrorHandler(this), 24), Functions.EMPTY_ACTION, Functions.emptyConsumer());
            prepared.subscribe(observer);
            // The observer is kept in disposables so it can be disposed later.
            this.disposables.add(observer);
        }
    }
}
