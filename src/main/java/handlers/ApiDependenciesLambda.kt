package handlers

import app.inject.ApiDependencies
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum

/** Logs that a backend request has answered; kind 6 is the NFC key request (nfc/init). */
class ApiDependenciesLambda(
    private val apiDependencies: ApiDependencies,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(response: Any?) {
        apiDependencies.loggingUseCase.logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.tag, "finished - nfc/init")
    }
}
