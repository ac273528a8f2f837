package cybedex;

import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum;
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.SetDeviceTypeForAPI;
import config.DeviceConfig;
import helpers.RequestAssembly;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Reports the SDK's versions to the backend once the platform is set: the version action builds
 * the request from the session's settings (auth token) and sends it through the API service,
 * logging each step. One per SDK components (the shared components' sdkVersionFlow).
 */
public final class SdkVersionFlow {
    public final GallazaSettingsV2 settings;
    public final APIService api;
    public final GallazaInternalLoggingHandlerUseCase logger;

    public SdkVersionFlow(GallazaSettingsV2 settings, APIService api, GallazaInternalLoggingHandlerUseCase logger) {
        this.settings = settings;
        this.api = api;
        this.logger = logger;
    }

    /**
     * Tells the server the platform (identification/set/platform, this build's device type); once it
     * answered, SetSdkVersionAction sends the SDK's versions (0), and logs their answer (1) or a
     * failure of either request (2).
     */
    @SuppressWarnings("unchecked")
    public final void reportPlatform(CompositeDisposable disposables) {
        logger.logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.getTag(), "started - set/platform", null);
        SetDeviceTypeForAPI platform = new SetDeviceTypeForAPI(settings.getAuthToken(), DeviceConfig.deviceType.name());
        disposables.add(RequestAssembly.assemble(api.setDeviceTypeForAPI(platform).subscribeOn(Schedulers.io()), false)
                .flatMap(answer -> (SingleSource<Object>) new SetSdkVersionAction(this, 0).invoke(answer))
                .subscribe(answer -> new SetSdkVersionAction(this, 1).invoke(answer),
                        error -> new SetSdkVersionAction(this, 2).invoke(error)));
    }

    /** What the request is built from: this flow's settings, API service and logger. */
    public final SdkVersionFlow getPayloadBuilder() {
        return this;
    }

    /** The session's settings, where the auth token is read. */
    public final GallazaSettingsV2 getSessionStore() {
        return this.settings;
    }
}
