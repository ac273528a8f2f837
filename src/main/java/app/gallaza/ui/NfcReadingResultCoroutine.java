/*
 * Coroutine body that hands an NFCReadingResult to a GallazaViewModel. If the result equals the
 * NFCReadingNotImplemented singleton, it only records a tracking event. Any other result is
 * wrapped in a BooleanEvent and set on the view model's connectivity LiveData. The body runs in
 * one pass and never suspends.
 */
package app.gallaza.ui;

import kotlin.ResultKt;

import androidx.lifecycle.MutableLiveData;

import com.gallaza.gallazaSdk.nfcreading.ui.uiviewmodel.NFCReadingResult;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import reporting.ErrorReporter;
import app.flow.BooleanEvent;

public final class NfcReadingResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NFCReadingResult result;

    public final GallazaViewModel viewModel;

    public NfcReadingResultCoroutine(NFCReadingResult readingResult, GallazaViewModel viewModel, Continuation continuation) {
        super( 2, continuation);
        this.result = readingResult;
        this.viewModel = viewModel;
    }

    /**
     * Builds a fresh instance with the same result and view model for each new continuation.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        return new NfcReadingResultCoroutine(this.result, this.viewModel, continuation);
    }

    /**
     * Creates the instance, runs its body at once and returns Unit whatever the body returned.
     */
    public final Object invoke(Object obj, Object obj2) {
        NfcReadingResultCoroutine create = (NfcReadingResultCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed Result, before any LiveData is touched.
        ResultKt.throwOnFailure(obj);
        NFCReadingResult.NFCReadingNotImplemented notImplemented = NFCReadingResult.NFCReadingNotImplemented.INSTANCE;
        NFCReadingResult readingResult = this.result;
        GallazaViewModel model = this.viewModel;
        // setValue needs the main thread, so this coroutine must run on a main-thread dispatcher.
        if (Intrinsics.areEqual(readingResult, notImplemented)) {
            ((ErrorReporter) model.errorLiveDataHolder.errorValue).tracker.track("NFC_READING_NOT_INTEGRATED");
        } else {
            ((MutableLiveData) model.connectivityHolder.liveData).setValue(new BooleanEvent(readingResult));
        }
        return Unit.INSTANCE;
    }
}
