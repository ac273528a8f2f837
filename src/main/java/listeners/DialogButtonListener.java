package listeners;

import android.content.DialogInterface;

import androidx.lifecycle.MutableLiveData;

import app.gallaza.ui.GallazaViewModel;
import processing.ProcessingIdle;
import upload.UploadViewController;

/**
 * A dialog button whose action depends on kind; owner is what the action works on. Kind 6 is the
 * upload error dialog's button: the dialog closes, processing goes back to idle and the upload
 * controls come back.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;

    public DialogButtonListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            default:
                dialog.dismiss();
                UploadViewController controller = (UploadViewController) this.owner;
                ((MutableLiveData) ((GallazaViewModel) controller.viewModel).processingEvents.state).setValue(ProcessingIdle.INSTANCE);
                controller.restoreControls();
                break;
        }
    }
}
