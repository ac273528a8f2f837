/*
 * One Function1 class serves two steps of the manual identification chain, chosen by the mode
 * fixed at construction. Both steps work through the owning manager: its logging handler for mode
 * 0, its result subject for mode 1. The answer arrives untyped and is cast before the mode is
 * checked, so a value of another type throws ClassCastException even in mode 0.
 */
package app.identity2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.results.model.IdentificationResults;

import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.AuthenticationResultResponseInternal;
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum;
import com.gallaza.gallazaSdk.identificationresults.data.models.InternalManualIdentificationStatus;
import com.gallaza.gallazaSdk.identificationresults.domain.models.ManualIdentificationMappedResult;

/**
 * The manual identification chain's steps on each status answer: mode 0 logs the finished
 * request; mode 1 publishes the answer on the manager's result subject, still waiting (with the
 * time it was checked) until a person reviewed it, then the review's outcome.
 */
public final class IdentificationRequestAction extends Lambda implements Function1 {
    public final IdentificationRequestManager owner;
    public final int mode;

    public IdentificationRequestAction(IdentificationRequestManager manager, int mode) {
        super(1);
        this.owner = manager;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p0) {
        AuthenticationResultResponseInternal answer = (AuthenticationResultResponseInternal) p0;
        // Mode 0 ignores the answer's content; every mode other than 0 takes the publishing path.
        if (this.mode == 0) {
            this.owner.loggingHandler.logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.getTag(), "finished - identification/get/result", null);
        } else if (!Boolean.TRUE.equals(answer.getManualReviewed())) {
            // Example: an answer checked at 14:05 device time publishes
            // WaitingForResults("14:05").
            String checkedAt = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
            this.owner.resultSubject.onNext(new ManualIdentificationMappedResult.WaitingForResults(checkedAt));
        } else {
            // Only a manualApproved of TRUE gives APPROVED; null or false gives FAILED.
            InternalManualIdentificationStatus status = Boolean.TRUE.equals(answer.getManualApproved()) ? InternalManualIdentificationStatus.APPROVED : InternalManualIdentificationStatus.FAILED;
            // Exact, case-sensitive match, and null gives false; it is set apart from approval, so
            // an approved result can also be marked suspected.
            boolean suspected = "SUSPECTED".equals(answer.getIdentificationStatus());
            this.owner.resultSubject.onNext(new ManualIdentificationMappedResult.ManualIdentificationResultSuccess(new IdentificationResults(status, suspected)));
        }
        return Unit.INSTANCE;
    }
}
