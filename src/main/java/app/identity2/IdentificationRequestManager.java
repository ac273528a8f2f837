package app.identity2;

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
    public jd.a_2 disposables;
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
    public final Dd.b resultSubject;

    public IdentificationRequestManager(Rd.d_2 mapper, ph.f_2 logger, APIService apiService, GallazaInternalLoggingHandlerUseCase loggingHandler, Eh.d_2 schedulers) {
        this.mapper = mapper;
        this.logger = logger;
        this.apiService = apiService;
        this.loggingHandler = loggingHandler;
        this.schedulers = schedulers;
        this.resultSubject = new Dd.b();
        this.disposables = new jd.a_2();
    }

    public final void subscribe() {
        // This does nothing unless subscribed is true.
        if (this.subscribed) {
            sd.b source = new sd.b(new C7.d_2(this, 9), 0);
            u_2 mappedSource = new u_2(source, new p0_2(27), 1);
            sd.f_2 actionSource = new sd.f_2(mappedSource, new bi.k_2(new IdentificationRequestAction(this, 0), 22));
            sd.j_2 checkedSource = new sd.j_2(actionSource, new p0_2(28), 1);
            hd.e_2 chain = new sd.j_2(checkedSource, new p0_2(29), 0);
            this.schedulers.getClass();
            hd.e_2 subscribedOn = chain.i(Cd.f_2.b);
            this.schedulers.getClass();
            hd.e_2 prepared = g4_2.b(subscribedOn.f(id.b.a()), 5L);
            // Success goes to IdentificationRequestAction mode 1, and errors become a failed
            // result.
            pd.e_2 observer = new pd.e_2(new bi.k_2(new IdentificationRequestAction(this, 1), 23), new bi.k_2(new ManualIdentificationErrorHandler(this), 24));
            prepared.g(observer);
            // The observer is kept in disposables so it can be disposed later.
            this.disposables.b(observer);
        }
    }
}
