package app.identity;

import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;

/**
 * Mutable holder of the API service (ComponentFactory 21); api stays null until it is assigned.
 */
public final class ApiHolder {
   public APIService api;
}
