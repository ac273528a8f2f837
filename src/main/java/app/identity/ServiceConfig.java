package app.identity;

import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;

import settings.SessionConfig;

/**
 * Pairs an APIService with its SessionConfig; both are fixed at construction.
 */
public final class ServiceConfig {
   public final APIService service;
   public final SessionConfig config;

   public ServiceConfig(APIService client, SessionConfig config) {
      this.service = client;
      this.config = config;
   }
}
