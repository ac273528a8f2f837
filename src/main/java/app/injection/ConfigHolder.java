package app.injection;

import app.config.ConfigSyncHandler;
import app.crash.PartnerInfoHolder;

/**
 * Both fields start null. SdkComponents.createNetworkService reads them at call time.
 */
public final class ConfigHolder {
   public ConfigSyncHandler transportConfig;
   public PartnerInfoHolder clientConfig;
}
