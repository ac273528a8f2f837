package app.liveness.sdk;

import io.reactivex.Observable;

/**
 * The liveness vendor SDK's set-up as the liveness view model subscribes to it: initialization
 * emits whether the SDK is ready (true) or could not be set up (false).
 */
public final class LivenessSdkApi {
    public final Observable<Boolean> initialization;

    public LivenessSdkApi(Observable<Boolean> initialization) {
        this.initialization = initialization;
    }
}
