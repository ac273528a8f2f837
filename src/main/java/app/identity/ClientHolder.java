package app.identity;

import api.ApiService;

/**
 * Mutable holder; service stays null until something assigns it.
 */
public final class ClientHolder {
   public ApiService service;
}
