/*
 * Zero-argument supplier with two shared instances split by case index. loggingHandlerGetter
 * (index 0) fetches the current logging handler from the GallazaController singleton on every
 * call. loggingFactory (any other index) returns a fresh SdkMarker each time.
 */
package app.gallaza.ui;

import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController;

import kotlin.jvm.functions.Function0;
import bootstrap.SdkMarker;
import kotlin.jvm.internal.Lambda;

public final class LoggingHandlerFactory extends Lambda implements Function0 {
    public static final LoggingHandlerFactory loggingFactory = new LoggingHandlerFactory(0, 1);

    public static final LoggingHandlerFactory loggingHandlerGetter = new LoggingHandlerFactory(0, 0);

    public final int caseIndex;

    public LoggingHandlerFactory(int arity, int caseIndex) {
        super(arity);
        this.caseIndex = caseIndex;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return GallazaController.getInstance().getGallazaLoggingHandler();
            default:
                return new SdkMarker();
        }
    }
}
