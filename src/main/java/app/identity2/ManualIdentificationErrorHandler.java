/*
 * Converts a stream error into a ManualIdentificationResultFailed whose message comes from the
 * logger's static c and d. It pushes that result to the owning manager's resultSubject.
 */
package app.identity2;

import io.reactivex.subjects.PublishSubject;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import com.gallaza.gallazaSdk.identificationresults.domain.models.ManualIdentificationMappedResult;

public final class ManualIdentificationErrorHandler extends Lambda implements Function1 {
    public final IdentificationRequestManager owner;

    public ManualIdentificationErrorHandler(IdentificationRequestManager manager) {
        super(1);
        this.owner = manager;
    }

    @Override
    public final Object invoke(Object p0) {
        Throwable error = (Throwable) p0;
        IdentificationRequestManager manager = this.owner;
        PublishSubject results = manager.resultSubject;
        manager.logger.getClass();
        String message = ph.f_2.d(ph.f_2.c(error));
        // PublishSubject keeps no history, so the failure reaches only observers subscribed at
        // this moment.
        results.onNext(new ManualIdentificationMappedResult.ManualIdentificationResultFailed(message));
        return Unit.INSTANCE;
    }
}
