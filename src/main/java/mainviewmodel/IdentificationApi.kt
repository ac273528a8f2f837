package mainviewmodel

import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService

/** The backend API the identification requests (cancel, results) go through. */
class IdentificationApi(val api: APIService)
