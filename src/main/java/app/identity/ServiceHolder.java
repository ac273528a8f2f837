/*
 * Mutable holder for one APIService, null until a caller assigns it.
 */
package app.identity;

import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;

public final class ServiceHolder {
    public APIService service;
}
