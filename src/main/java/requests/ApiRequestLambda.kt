package requests

import app.inject.ApiDependencies
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.AuthTokenRequest
import io.reactivex.ObservableSource
import java.util.concurrent.Callable

/** Builds a backend request when it is subscribed; kind 14 is the NFC key request (nfc/init) for the session's token. */
class ApiRequestLambda(
    private val apiDependencies: ApiDependencies,
    private val authToken: String?,
    private val kind: Int
) : Callable<ObservableSource<*>> {

    override fun call(): ObservableSource<*> =
        apiDependencies.apiService.getNFCKeyValues(AuthTokenRequest(authToken))
}
