/*
 * Returns the flow's screen flags to off through the shared view model: the busy and reset events
 * are posted false, and NFC, progress and camera visibility are hidden.
 */
package app.flow;

import app.gallaza.ui.GallazaViewModel;

public final class VerificationStateResetter {
    public final GallazaViewModel viewModel;

    public VerificationStateResetter(GallazaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void resetFlags() {
        GallazaViewModel vm1 = this.viewModel;
        vm1.uiLiveDataHolder.busyEvent.setValue(new BooleanEvent(Boolean.FALSE));
        vm1.postNfcVisibility(false);
        vm1.uiLiveDataHolder.resetEvent.setValue(new BooleanEvent(Boolean.FALSE));
        vm1.setProgressVisible(false);
        vm1.postCameraVisible(false);
    }
}
