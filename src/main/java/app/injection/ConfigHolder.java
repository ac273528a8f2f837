package app.injection;

import app.crash.PartnerInfoHolder;

/**
 * Both fields start null. SdkComponents.createNetworkService reads them at call time.
 */
public final class ConfigHolder {
   /**
    * The remote-config sync (app.config.ConfigSyncHandler, a Firebase part that is not served here).
    * Nothing sets it, so it stays null; createNetworkService passes it on as it is.
    */
   public Object transportConfig;
   public PartnerInfoHolder clientConfig;
   /**
    * The identification's result store (auth.FlowController) that the identification view model
    * observes; the view model's configHolder sets it.
    */
   public Object store;
}
