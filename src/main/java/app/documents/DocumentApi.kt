package app.documents

import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService

/** The document requests' backend, as CoreServiceProvider builds it from the session's API service. */
class DocumentApi(@JvmField val service: APIService)
