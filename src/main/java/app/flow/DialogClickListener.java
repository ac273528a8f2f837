/*
 * Routes a dialog button press to one of several actions, chosen by the kind fixed at
 * construction. The two captured objects are cast to the types that kind expects, so the caller
 * must pair each kind with matching objects or the cast throws ClassCastException. Kind 0 writes a
 * screen value into the session, kind 1 hands the press on, kind 2 defers a callback to the UI
 * thread, and every other kind reacts to a provider login error.
 */
package app.flow;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;
import com.gallaza.gallazaSdk.liveness.idcheck.presentation.models.ZoomIdCheckInitializationParentVC;
import com.gallaza.gallazaSdk.providerselection.domain.models.ProviderLoginError;

import app.activity.bridge.BaseActivity;
import callbacks.UiCallback;
import identification.flow.CybeDex;
import app.identity.DeferredTask;
import app.codec.StringResolver;
import kotlin.jvm.functions.Function0;

/**
 * Click listener shared by several dialogs; {@code kind} selects the
 * behaviour for the captured objects.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object context;
    public final Object target;

    /**
     * The types of p1 and p2 depend on kind. Kind 0 takes a ContextBundle and a
     * ZoomIdCheckInitializationParentVC; kind 3 and above take a ProviderLoginError and an
     * GallazaMainActivity.
     */
    public DialogClickListener(Object p1, Object p2, int kind) {
        this.kind = kind;
        this.context = p1;
        this.target = p2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Object boxed = this.target;
        Object context = this.context;
        // Any kind other than 0, 1 or 2 falls to the default branch, so a negative kind is handled
        // like 3.
        switch (kind) {
            case 0: {
                ZoomIdCheckInitializationParentVC enumVal = (ZoomIdCheckInitializationParentVC) boxed;
                // SplashScreen, IdentificationResults and CountrySelection are stored in the
                // session's parentScreen before dismissing, while DocumentsSelection and
                // ConfirmationView only dismiss; a value outside these five matches no case and
                // leaves the dialog shown.
                switch (enumVal) {
                    case SplashScreen:
                    case IdentificationResults:
                    case CountrySelection:
                        ((ContextBundle) context).identificationSession.parentScreen.setValue(enumVal);
                        dialog.dismiss();
                        break;
                    case DocumentsSelection:
                    case ConfirmationView:
                        dialog.dismiss();
                        break;
                }
                break;
            }
            case 1: {
                Function0 lambda = (Function0) context;
                Activity activity = (Activity) boxed;
                // The lambda, activity, dialog and button index are passed on unchanged, and this
                // branch does not dismiss the dialog itself.
                com.ixrevan.sns.internal.core.presentation.android.c.a(lambda, activity, dialog, which);
                break;
            }
            case 2: {
                FragmentActivity activity = (FragmentActivity) context;
                UiCallback onFragmentStarted = (UiCallback) boxed;
                // runOnUiThread runs the task at once when already on the UI thread and otherwise
                // queues it; the dialog goes into the task rather than being dismissed here.
                DeferredTask task = new DeferredTask(onFragmentStarted, dialog, 10);
                activity.runOnUiThread(task);
                break;
            }
            default: {
                ProviderLoginError errorCause = (ProviderLoginError) context;
                // LoginFailCanRetry fires a retry event, LoginFailCannotRetry reports the
                // unexpected-error text, and any other error subtype only dismisses.
                boolean canRetry = errorCause instanceof ProviderLoginError.LoginFailCanRetry;
                BaseActivity used = (GallazaMainActivity) boxed;
                if (canRetry) {
                    BooleanEvent booleanEvent = new BooleanEvent(Boolean.TRUE);
                    used.getViewModel().uiLiveDataHolder.providerLoginRetryEvent.setValue(booleanEvent);
                } else if (errorCause instanceof ProviderLoginError.LoginFailCannotRetry) {
                    CybeDex flow = used.getViewModel().getErrorFlow();
                    String message = StringResolver.getString(used, "GALLAZA_UNEXPECTED_ERROR");
                    // Without the injected error flow the error goes to the activity's error dialog instead.
                    if (flow != null)
                    flow.onError(new Throwable(message));
                    else used.getViewModel().onContinueFlowError(new Throwable(message));
                }
                // Dismissal happens in every login-error case, after the event or error has been
                // posted.
                dialog.dismiss();
                break;
            }
        }
    }
}
