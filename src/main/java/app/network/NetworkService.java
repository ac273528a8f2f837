package app.network;

import android.content.Context;
import app.config.ConfigSyncHandler;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import io.sentry.F0_2;

/**
 * The network service SdkComponents.createNetworkService() builds per call: the config (logging
 * use case and partner's config), the remote-config sync, the logging use case and the
 * application context, with the kind the caller builds it for. The child view's handler and
 * settings log through it.
 */
public final class NetworkService {
    public final F0_2 config;
    public final ConfigSyncHandler transportConfig;
    public final GallazaInternalLoggingHandlerUseCase loggingUseCase;
    public final Context context;
    public final int kind;

    public NetworkService(F0_2 config, ConfigSyncHandler transportConfig, GallazaInternalLoggingHandlerUseCase loggingUseCase, Context context, int kind) {
        this.config = config;
        this.transportConfig = transportConfig;
        this.loggingUseCase = loggingUseCase;
        this.context = context;
        this.kind = kind;
    }
}
