/*
 * Turns the back action chosen by the view model's back-action provider into one UI event or
 * view-model call, after first clearing the busy state.
 */
package app.flow;

import com.gallaza.gallazaSdk.api.ui.GallazaUISettingsV2;
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.event.HandleBackActionFromCameraSessionEnum;
import app.crash.PartnerInfoHolder;
import gallaza.photo.BackActionProvider;
import app.gallaza.ui.GallazaViewModel;

public final class BackActionHandler implements Router {
    public final GallazaViewModel viewModel;

    public BackActionHandler(GallazaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void execute() {
        boolean enabled;
        GallazaViewModel vm1 = this.viewModel;
        // Busy is cleared before branching, so it ends false even for ordinals that reach default
        // and do nothing else.
        vm1.uiLiveDataHolder.busyStateEvent.setValue(new BooleanEvent(Boolean.FALSE));
        BackActionProvider provider = vm1.backActionProvider;
        HandleBackActionFromCameraSessionEnum action = provider.getBackAction();
        // Branches on the raw ordinal of the provider's enum, so reordering that enum's constants
        // changes which event fires; ordinals above 5 are ignored.
        switch (action.ordinal()) {
            case 0:
                vm1.uiLiveDataHolder.finishEvent.setValue(new BooleanEvent(Boolean.TRUE));
                return;
            case 1:
                vm1.postBusy(Boolean.TRUE);
                return;
            case 3:
                vm1.uiLiveDataHolder.providerSelectionEvent.setValue(new BooleanEvent(Boolean.TRUE));
                return;
            case 4:
                vm1.uiLiveDataHolder.questionnaireEvent.setValue(new BooleanEvent(Boolean.TRUE));
                return;
            case 2:
                // Ordinal 2 opens additional support when it is enabled; a null settings holder or
                // a disabled flag falls through to cancelIdentification.
                PartnerInfoHolder partnerInfoHolder = vm1.flowSettingsHolder;
                if (partnerInfoHolder != null) {
                    // The UI setting wins when set; only a null value defers to the partner flag,
                    // so null plus isSupportDisabled true gives enabled false and a cancel.
                    Boolean additionalSupportEnabled = ((GallazaUISettingsV2) partnerInfoHolder.uiSettings).isAdditionalSupportEnabled();
                    if (additionalSupportEnabled != null) {
                        enabled = additionalSupportEnabled.booleanValue();
                    } else {
                        enabled = !partnerInfoHolder.isSupportDisabled();
                    }
                    if (enabled) {
                        vm1.uiLiveDataHolder.additionalSupportEvent.setValue(new BooleanEvent(Boolean.TRUE));
                        return;
                    }
                }
                vm1.cancelIdentification();
                return;
            case 5:
                vm1.uiLiveDataHolder.retakeEvent.setValue(new BooleanEvent(Boolean.TRUE));
                return;
            default:
                return;
        }
    }
}
