package app.processing;

import android.app.Application;

/**
 * The processing side's access to the application (BackActionProvider 11).
 */
public final class ProcessingHelper {
    public final Application application;

    public ProcessingHelper(Application application) {
        this.application = application;
    }
}
