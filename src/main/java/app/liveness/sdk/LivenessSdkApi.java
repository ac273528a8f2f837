package app.liveness.sdk;

import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The liveness vendor SDK's set-up as the liveness view model subscribes to it: initialization
 * emits whether the SDK is ready (true) or could not be set up (false).
 * Made with the backend and the logger, it is set up from the liveness licence the backend
 * answers (liveliness/license/mobile): a licence makes it ready, a failed request not.
 */
public final class LivenessSdkApi {
    public final Observable<Boolean> initialization;

    /** The backend the licence is asked from; null when made from a ready-made initialization. */
    public APIService apiService;

    public GallazaInternalLoggingHandlerUseCase loggingUseCase;

    /** The licence request's subscription, kept apart from the view model's. */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /** The licence the backend answered; null until then. */
    public String license;

    private final BehaviorSubject<Boolean> readiness;

    public LivenessSdkApi(Observable<Boolean> initialization) {
        this.initialization = initialization;
        this.readiness = null;
    }

    public LivenessSdkApi(APIService apiService, GallazaInternalLoggingHandlerUseCase loggingUseCase) {
        this.apiService = apiService;
        this.loggingUseCase = loggingUseCase;
        this.readiness = BehaviorSubject.create();
        this.initialization = readiness;
    }

    public void onLicenseReceived(String license) {
        if (loggingUseCase != null) {
            loggingUseCase.logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.getTag(), "finished - liveliness/license/mobile", null);
        }
        this.license = license;
        if (readiness != null) {
            readiness.onNext(license != null && !license.isEmpty());
        }
    }

    public void onLicenseFailed(Throwable error) {
        if (loggingUseCase != null) {
            loggingUseCase.logEvent(GallazaLoggingTypeEnum.ERROREVENT.getTag(), "errorMessage: " + error.getMessage(), error);
        }
        if (readiness != null) {
            readiness.onNext(false);
        }
    }
}
