package di

import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService

/** The session's API service as the identification calls reach it (component.identificationApi.api). */
class IdentificationApi(val api: APIService)
