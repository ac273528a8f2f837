package app.identity2;

import Td.A_2;

import com.gallaza.gallazaSdk.identificationresults.domain.models.ManualIdentificationMappedResult;

/**
 * Publishes a request error as a ManualIdentificationResultFailed event on the manager's result
 * subject instead of rethrowing it.
 */
public final class ManualIdentificationErrorHandler extends he.o_2 implements ge.k_2 {
    public final IdentificationRequestManager owner;

    public ManualIdentificationErrorHandler(IdentificationRequestManager manager) {
        super(1);
        this.owner = manager;
    }

    @Override
    public final Object invoke(Object p0) {
        Throwable error = (Throwable) p0;
        IdentificationRequestManager manager = this.owner;
        Dd.b results = manager.resultSubject;
        manager.logger.getClass();
        // The failure message is built from the error through the ph.f_2 helpers.
        String message = ph.f_2.d(ph.f_2.c(error));
        results.e(new ManualIdentificationMappedResult.ManualIdentificationResultFailed(message));
        return A_2.a;
    }
}
