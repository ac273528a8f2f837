package app.login;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The schedulers the SDK's requests run on: work subscribes on io() and its results are observed on
 * mainThread(). CoreServiceProvider 6 builds one, and SdkComponents.getSessionService() shares it.
 * Callers that take it as their scheduler provider ask for the main thread as ui().
 */
public final class LoginApiClient {
    public final Scheduler io() {
        return Schedulers.io();
    }

    public final Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    public final Scheduler ui() {
        return mainThread();
    }
}
