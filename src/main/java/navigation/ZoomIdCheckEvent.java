package navigation;

import com.gallaza.gallazaSdk.liveness.idcheck.presentation.models.ZoomIdCheckInitializationParentVC;

/** Navigation event: open the zoom ID check, started from the given parent screen. */
public final class ZoomIdCheckEvent {
    public final ZoomIdCheckInitializationParentVC parent;

    public ZoomIdCheckEvent(ZoomIdCheckInitializationParentVC parent) {
        this.parent = parent;
    }
}
