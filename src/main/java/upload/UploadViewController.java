package upload;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import androidx.compose.ui.graphics.m_2;

import app.gallaza.ui.GallazaViewModel;

/**
 * The upload screen's controls while a picked file is processed: the processing state
 * (viewModel.processingEvents.state) drives them through m_2 kind 20, which puts up a progress
 * dialog and hides the controls while processing runs, and shows an error dialog on failure.
 */
public final class UploadViewController {
    public final Object context;
    public final Object inflater;
    public final Object viewModel;
    public final Object continueButton;
    public final Object secondaryButton;
    /** May be null; then no hint is faded. */
    public final Object hintText;
    /** May be null, as may overlay. */
    public final Object card;
    public final Object overlay;
    /** The progress dialog while processing runs; null when none is up. */
    public Object dialog;

    public UploadViewController(Object context, Object inflater, GallazaViewModel viewModel, Object continueButton, Object secondaryButton, Object hintText, Object card, Object overlay) {
        this.context = context;
        this.inflater = inflater;
        this.viewModel = viewModel;
        this.continueButton = continueButton;
        this.secondaryButton = secondaryButton;
        this.hintText = hintText;
        this.card = card;
        this.overlay = overlay;
    }

    /** Follows the processing state for as long as owner lives. */
    public void observe(LifecycleOwner owner) {
        MutableLiveData state = (MutableLiveData) ((GallazaViewModel) this.viewModel).processingEvents.state;
        m_2 reaction = new m_2(this, 20);
        state.observe(owner, value -> reaction.invoke(value));
    }

    /** The controls are shown and usable again (after a failure was acknowledged). */
    public void restoreControls() {
        for (Object control : new Object[]{continueButton, secondaryButton, hintText}) {
            if (control instanceof android.view.View) {
                android.view.View view = (android.view.View) control;
                view.animate().alpha(1.0f).setDuration(300L);
                view.setEnabled(true);
            }
        }
        for (Object view : new Object[]{card, overlay}) {
            if (view instanceof android.view.View) {
                ((android.view.View) view).setVisibility(android.view.View.VISIBLE);
            }
        }
    }
}
