/*
 * Models a response that either carries no data or wraps one authentication result.
 */
package com.gallaza.gallazaSdk.identificationresults.domain.models

import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.AuthenticationResultResponseInternal

/**
 * Being sealed, a when over this type can cover both cases without an else branch.
 */
internal sealed class IdentificationResultResponse {
    object EmptyData : IdentificationResultResponse()
    data class IdentificationResultResponseData(val data: AuthenticationResultResponseInternal) : IdentificationResultResponse()
}
