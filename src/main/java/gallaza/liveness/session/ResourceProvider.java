package gallaza.liveness.session;

import android.content.Context;

import session.IdentificationSession;

/**
 * What the FaceTec result handling needs after a liveness session ends (ProviderFactory2 type 16):
 * the activity as context (for the camera-permission check), the dialog bundle the error dialog is
 * built on (an app.flow.ContextBundle), and the identification session whose restart event is set.
 */
public final class ResourceProvider {
    public final Context context;
    public final Object dialog;
    public final IdentificationSession events;

    public ResourceProvider(Context context, Object dialog, IdentificationSession events) {
        this.context = context;
        this.dialog = dialog;
        this.events = events;
    }
}
