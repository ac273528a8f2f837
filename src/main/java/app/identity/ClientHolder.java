/*
 * Mutable APIService slot; FaceAuthController reads it to request tokens, so set it first.
 */
package app.identity;

import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;

public final class ClientHolder {
   public APIService service;
}
