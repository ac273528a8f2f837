package app.identity2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum;

/**
 * The NFC authentication's steps, built as (handler, kind): 0 logs each finished status request of
 * the polling; 1 publishes the polled result on the handler's result subject; 2 (polling) and 3
 * (reload) log the request's failure, the polling's ends it.
 */
public final class NfcAuthenticationAction extends Lambda implements Function1 {
    public final NfcAuthenticationHandler owner;
    public final int kind;

    public NfcAuthenticationAction(NfcAuthenticationHandler handler, int kind) {
        super(1);
        this.owner = handler;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        String tag = GallazaLoggingTypeEnum.NETWORKREQEUST.getTag();
        switch (this.kind) {
            case 0:
                this.owner.loggingHandler.logEvent(tag, "finished - identification/get/result", null);
                break;
            case 1:
                this.owner.resultSubject.onNext(p0);
                break;
            default:
                if (this.kind == 2) {
                    this.owner.pending = false;
                }
                this.owner.loggingHandler.logEvent(tag, "failed - identification/get/result: " + ph.f_2.d(ph.f_2.c((Throwable) p0)), null);
                break;
        }
        return Unit.INSTANCE;
    }
}
