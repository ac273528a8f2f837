package session;

import androidx.lifecycle.MutableLiveData;

import background.BackgroundExecutor;
import com.gallaza.gallazaSdk.liveness.idcheck.presentation.models.ZoomIdCheckInitializationParentVC;

/**
 * The liveness id-check session of the main activity (ProviderFactory2 type 9, also reached as
 * app.session.IdentificationSession and as the activity's zoomIdCheckViewModel()). It holds the
 * screen the check is started from, the restart request after a FaceTec camera-permission failure,
 * the FaceTec session that is running, and the executor its background work runs on.
 */
public final class IdentificationSession {
    /** The screen the id check was started from; the result and dialog screens set it. */
    public final MutableLiveData<ZoomIdCheckInitializationParentVC> parentScreen = new MutableLiveData<>();
    /** The same value under the name the identification view model uses. */
    public final MutableLiveData<ZoomIdCheckInitializationParentVC> initializationParent = parentScreen;
    /** Set with the parent screen when a FaceTec session has to start again. */
    public final MutableLiveData<ZoomIdCheckInitializationParentVC> restartSession = new MutableLiveData<>();
    /** The running FaceTec session (support.FaceTecSession), read when its activity result comes. */
    public final Holder sessionHolder = new Holder();
    /** Set by ProviderFactory2 type 9 right after construction. */
    public BackgroundExecutor executor;

    /** Keeps the FaceTec session that was launched last. */
    public static final class Holder {
        public Object session;
    }
}
