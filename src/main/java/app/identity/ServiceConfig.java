package app.identity;

import api.ApiService;

import settings.SessionConfig;

/**
 * Pairs an ApiService with its SessionConfig; both are fixed at construction.
 */
public final class ServiceConfig {
   public final ApiService service;
   public final SessionConfig config;

   public ServiceConfig(ApiService client, SessionConfig config) {
      this.service = client;
      this.config = config;
   }
}
