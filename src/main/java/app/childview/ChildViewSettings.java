package app.childview;

import app.network.NetworkService;
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The child view's settings: the SDK settings, the network service it logs through and the
 * disposables its work is kept in (BackActionProvider 28).
 */
public final class ChildViewSettings {
    public final NetworkService networkService;
    public final CompositeDisposable disposables;
    public final GallazaSettingsV2 settings;

    public ChildViewSettings(NetworkService networkService, CompositeDisposable disposables, GallazaSettingsV2 settings) {
        this.networkService = networkService;
        this.disposables = disposables;
        this.settings = settings;
    }
}
