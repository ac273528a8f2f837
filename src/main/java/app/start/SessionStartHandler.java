package app.start;

import android.content.Context;
import app.login.LoginApiClient;
import app.photo.PhotoStateObserver;
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Starts the backend session with the SDK settings: the request goes through the API service on
 * the schedulers and is kept in disposables; the photo state observer follows the session
 * (BackActionProvider's default case).
 */
public final class SessionStartHandler {
    public final CompositeDisposable disposables;
    public final Context context;
    public final LoginApiClient schedulers;
    public final GallazaSettingsV2 settings;
    public final GallazaInternalLoggingHandlerUseCase logger;
    public final PhotoStateObserver photoStateObserver;
    public final APIService api;

    public SessionStartHandler(CompositeDisposable disposables, Context context, LoginApiClient schedulers, GallazaSettingsV2 settings, GallazaInternalLoggingHandlerUseCase logger, PhotoStateObserver photoStateObserver, APIService api) {
        this.disposables = disposables;
        this.context = context;
        this.schedulers = schedulers;
        this.settings = settings;
        this.logger = logger;
        this.photoStateObserver = photoStateObserver;
        this.api = api;
    }
}
