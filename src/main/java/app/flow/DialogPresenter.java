/*
 * Builds and shows two non-cancelable alert dialogs on the held activity: one listing the accepted
 * upload file formats and one with a timeout message. Each show method builds a fresh dialog,
 * stores it in its own field, shows it, then turns off cancelation and recolors the positive
 * button. As a result, each field points at the latest dialog of its kind. Both OK buttons only
 * dismiss, through DismissClickListener.
 */
package app.flow;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.widget.TextView;

import app.activity.bridge.BaseActivity;
import app.gallaza.ui.GallazaViewModel;
import session.IdentificationSession;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import gallaza.liveness.session.ResourceProvider;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.text.StringsKt;

public final class DialogPresenter {
    public boolean wasShown;
    /**
     * Latest timeout dialog, replaced on each showTimeoutDialog call; null until the first one.
     */
    public AlertDialog timeoutDialog;
    /**
     * Latest formats dialog, replaced on each showAcceptedFormatsDialog call; null until the first
     * one.
     */
    public AlertDialog formatsDialog;
    public final AppCompatActivity context;
    public final GallazaViewModel viewModel;
    public final IdentificationSession sessionCallback;
    public final ResourceProvider resourceProvider;
    public final GallazaInternalLoggingHandlerUseCase loggingHandler;

    public DialogPresenter(BaseActivity context, GallazaViewModel viewModel, IdentificationSession sessionCallback, ResourceProvider resourceProvider, GallazaInternalLoggingHandlerUseCase loggingHandler) {
        this.context = context;
        this.viewModel = viewModel;
        this.sessionCallback = sessionCallback;
        this.resourceProvider = resourceProvider;
        this.loggingHandler = loggingHandler;
    }

    /**
     * The format code picks the list: 104 or 105 gives PDF only, 106 gives the image types, and
     * any other code falls back to the upload settings. The argument is unboxed, so null throws
     * NullPointerException.
     */
    public final void showAcceptedFormatsDialog(Integer format) {
        AppCompatActivity context = this.context;
        AlertDialog.Builder formatsDialogBuilder = new AlertDialog.Builder(context, 2132017451);
        formatsDialogBuilder.setTitle(context.getResources().getString(2131952413));
        SpannableStringBuilder message = new SpannableStringBuilder();
        message.append(context.getResources().getString(2131952412));
        message.append(" ");
        SpannableStringBuilder formats = new SpannableStringBuilder();
        if (format.intValue() == 105 || format.intValue() == 104) {
            formats.append(".pdf.");
            // The bold span covers the whole list, so its end index is the string's length: 5 for
            // ".pdf.", 25 for the image list, 31 for both together.
            formats.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, 33);
            message.append(formats);
        } else if (format.intValue() == 106) {
            formats.append(".jpeg, .jpg, .png, .heic.");
            formats.setSpan(new StyleSpan(Typeface.BOLD), 0, 25, 33);
            message.append(formats);
        } else {
            GallazaViewModel viewModel = this.viewModel;
            // Both enabled lists PDF and images; PDF alone lists PDF; every other setting,
            // including neither enabled, lists the image types.
            if (viewModel.getUploadSettings().imageUploadEnabled && viewModel.getUploadSettings().pdfUploadEnabled) {
                formats.append(".pdf, .jpeg, .jpg, .png, .heic.");
                formats.setSpan(new StyleSpan(Typeface.BOLD), 0, 31, 33);
                message.append(formats);
            } else if (viewModel.getUploadSettings().pdfUploadEnabled) {
                formats.append(".pdf.");
                formats.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, 33);
                message.append(formats);
            } else {
                formats.append(".jpeg, .jpg, .png, .heic.");
                formats.setSpan(new StyleSpan(Typeface.BOLD), 0, 25, 33);
                message.append(formats);
            }
        }
        formatsDialogBuilder.setMessage(message);
        formatsDialogBuilder.setPositiveButton(android.R.string.ok, new DismissClickListener(0));
        AlertDialog alertCreate = formatsDialogBuilder.create();
        this.formatsDialog = alertCreate;
        if (alertCreate != null) {
            alertCreate.show();
        }
        // With cancelation off, a back press or an outside tap does not close the dialog; only the
        // OK button does.
        Dialog formatsDial = this.formatsDialog;
        if (formatsDial != null) {
            formatsDial.setCancelable(false);
        }
        AlertDialog current = this.formatsDialog;
        if (current != null) {
            // Button id -1 is the positive button; the null check covers a dialog that returns no
            // such button.
            TextView btn = current.getButton(-1);
            if (btn != null) {
                btn.setTextColor(ContextCompat.getColor(context, 2131099836));
            }
        }
    }

    /**
     * With minutesExtended, every "5" in the loaded message becomes "10", matched
     * case-sensitively; the title text is left as loaded.
     */
    public final void showTimeoutDialog(boolean minutesExtended) {
        AppCompatActivity context = this.context;
        String string = context.getResources().getString(2131952460);
        if (minutesExtended) {
            string = StringsKt.replace(context.getResources().getString(2131952460), "5", "10", false);
        }
        AlertDialog.Builder timeoutDialogBuilder = new AlertDialog.Builder(context, 2132017451);
        timeoutDialogBuilder.setTitle(context.getResources().getString(2131952461));
        timeoutDialogBuilder.setMessage(string);
        timeoutDialogBuilder.setPositiveButton(android.R.string.ok, new DismissClickListener(1));
        AlertDialog alertCreate = timeoutDialogBuilder.create();
        this.timeoutDialog = alertCreate;
        if (alertCreate != null) {
            alertCreate.show();
        }
        Dialog timeoutDial = this.timeoutDialog;
        if (timeoutDial != null) {
            timeoutDial.setCancelable(false);
        }
        AlertDialog current = this.timeoutDialog;
        if (current != null) {
            TextView tv = current.getButton(-1);
            if (tv != null) {
                tv.setTextColor(ContextCompat.getColor(context, 2131099836));
            }
        }
    }
}
