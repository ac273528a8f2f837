/*
 * Restarts the flow from the SDK controller's current settings. It resets the dialog-shown flag,
 * initializes the view model with those settings, a new session state and the navigator, applies
 * the selected locale, and then raises the event that opens the partner flow.
 */
package app.flow;

import app.gallaza.ui.GallazaViewModel;
import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController;
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;
import identification.result.Navigator;
import sessionstate.SessionState;

public final class SettingsInitializer {
    public final LocaleUpdater localeUpdater;
    public final Navigator navigator;
    public final DialogPresenter state;
    public final GallazaViewModel viewModel;

    public SettingsInitializer(GallazaViewModel viewModel, DialogPresenter dialogPresenter, LocaleUpdater localeUpdater, Navigator navigator) {
        this.viewModel = viewModel;
        this.state = dialogPresenter;
        this.localeUpdater = localeUpdater;
        this.navigator = navigator;
    }

    public final void applySettings() {
        // Cleared before initialization so that each run starts with the flag false.
        this.state.wasShown = false;
        GallazaSettingsV2 settings = GallazaController.getInstance().getSettings();
        // Each call passes a new, empty session state.
        SessionState nestedParcelableMap = new SessionState();
        Navigator currentNavigator = this.navigator;
        this.viewModel.initialize(settings, nestedParcelableMap, currentNavigator);
        // The settings are read from the controller a second time instead of reusing the value
        // passed to initialize.
        this.localeUpdater.applyLocale(GallazaController.getInstance().getSettings());
        // A fresh start opens on the splash, which loads the partner's info.
        this.viewModel.getUiEvents().openPartnerFlow.setValue(new BooleanEvent(Boolean.TRUE));
    }
}
