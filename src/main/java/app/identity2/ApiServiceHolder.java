/*
 * Wraps one APIService reference, fixed at construction, in a final field.
 */
package app.identity2;

import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;

public final class ApiServiceHolder {
    public final APIService apiService;

    public ApiServiceHolder(APIService aPIService) {
        this.apiService = aPIService;
    }
}
