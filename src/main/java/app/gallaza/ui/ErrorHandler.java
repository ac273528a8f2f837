/*
 * Single-argument callback that turns a failure into a localized error on a DialogState's error
 * LiveData. The case index given at construction picks the input type. Index 0 expects a string
 * error key; any other index expects a Throwable and reports one fixed key. Both paths resolve the
 * key to text through StringResolver with the application context, then publish a new
 * GallazaError.
 */
package app.gallaza.ui;

import app.codec.StringResolver;
import app.bridge.DialogState;

import kotlin.Unit;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.gallaza.gallazaSdk.SdkResponseModels.GallazaError;
import com.gallaza.gallazaSdk.SdkResponseModels.GallazaErrorResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorHandler extends Lambda implements Function1 {
    public final int caseIndex;

    public final DialogState errorEmitter;

    public ErrorHandler(DialogState dialogState, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.errorEmitter = dialogState;
    }

    public final Object invoke(Object input) {
        switch (this.caseIndex) {
            case 0: {
                String localizedErrorKey = (String) input;
                DialogState state = this.errorEmitter;
                Context context = ((Application) state.application).getApplicationContext();


                // LiveData.setValue asserts the main thread, so this callback must be invoked
                // there.
                GallazaError localizedErrorMessage = new GallazaError(new GallazaErrorResponse(localizedErrorKey, StringResolver.resolve(context, localizedErrorKey)), true, 1000);
                ((MutableLiveData) state.errorLiveData).setValue(localizedErrorMessage);
                return Unit.INSTANCE;
            }
            default: {
                // The cast throws ClassCastException if anything other than a Throwable arrives;
                // the throwable's content does not change the reported key.
                Throwable localizedError = (Throwable) input;
                DialogState state = this.errorEmitter;
                Context context = ((Application) state.application).getApplicationContext();


                String errorKey = "GALLAZA_UNEXPECTED_ERROR";
                GallazaError localizedErrorValue = new GallazaError(new GallazaErrorResponse(errorKey, StringResolver.resolve(context, errorKey)), true, 1000);
                ((MutableLiveData) state.errorLiveData).setValue(localizedErrorValue);
                return Unit.INSTANCE;
            }
        }
    }
}
