package gallaza.liveness.session;

import android.content.Context;

import app.activity.bridge.BaseActivity;
import app.flow.ContextBundle;
import session.IdentificationSession;

/**
 * What the FaceTec result handling needs after a liveness session ends (ProviderFactory2 type 16):
 * the activity as context (for the camera-permission check), the dialog bundle the error dialog is
 * built on, and the identification session whose restart event is set.
 */
public final class ResourceProvider {
    public final Context context;
    public final ContextBundle dialog;
    public final IdentificationSession events;

    public ResourceProvider(BaseActivity context, ContextBundle dialog, IdentificationSession events) {
        this.context = context;
        this.dialog = dialog;
        this.events = events;
    }
}
