package app.gallaza.ui;

import result.ResultKt;

import androidx.lifecycle.N_2;

import com.gallaza.gallazaSdk.nfcreading.ui.uiviewmodel.NFCReadingResult;

import coroutine.Continuation;
import coroutine.internal.CoroutineState;
import suspend.SuspendLambda;
import scope.CoroutineScope;
import runtime.Unit;
import app.lambda.Lambda2;
import lang.CertificateUtils;
import reporting.ErrorReporter;
import event.BooleanEvent;

/**
 * Coroutine body with no suspension points. It either tracks an unintegrated NFC reader or posts
 * the reading result as an event.
 */
public final class NfcReadingResultCoroutine extends SuspendLambda implements Lambda2 {
    public final NFCReadingResult result;

    public final VerificationViewModel viewModel;

    public NfcReadingResultCoroutine(NFCReadingResult readingResult, VerificationViewModel viewModel, Continuation continuation) {
        super( 2, continuation);
        this.result = readingResult;
        this.viewModel = viewModel;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new NfcReadingResultCoroutine(this.result, this.viewModel, continuation);
    }

    /**
     * Builds a fresh copy bound to the given continuation and runs it to completion at once.
     */
    public final Object invoke(Object obj, Object obj2) {
        NfcReadingResultCoroutine create = (NfcReadingResultCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        NFCReadingResult.NFCReadingNotImplemented notImplemented = NFCReadingResult.NFCReadingNotImplemented.INSTANCE;
        NFCReadingResult readingResult = this.result;
        VerificationViewModel model = this.viewModel;
        // The not-implemented result is only tracked, never posted, so observers receive only
        // other reading results.
        if (CertificateUtils.areEqual(readingResult, notImplemented)) {
            ((ErrorReporter) model.errorLiveDataHolder.errorValue).tracker.track("NFC_READING_NOT_INTEGRATED");
        } else {
            ((N_2) model.connectivityHolder.liveData).l(new BooleanEvent(readingResult));
        }
        return Unit.INSTANCE;
    }
}
