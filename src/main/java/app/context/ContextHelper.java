package app.context;

import android.app.Application;
import app.liveness.LivenessService;

/**
 * The application for the parts that need a context (CoreServiceProvider 26).
 * SdkComponents.getLivenessService() hands it out.
 */
public final class ContextHelper implements LivenessService {
    public final Application application;

    public ContextHelper(Application application) {
        this.application = application;
    }
}
