/*
 * Runs one of two steps in a provider login, chosen by kind. Kind 0 logs the start and sends the
 * credentials through owner.apiService.checkProviderCredentials on the io scheduler, bounded by
 * RxUtils.withTimeout. Any other kind logs the finish and picks the next source from the session's
 * provider. If that provider uses multi-factor authentication, it returns the owner's polling
 * chain, built as a non-first attempt. Otherwise it returns a single UrjanetLoggedIn item. Both
 * branches are wrapped in an ObservableMap with a MultiTypeHandler.
 */
package app.verification

import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.providerselection.domain.models.ProviderCredentials
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetLoggedIn
import kotlin.jvm.internal.Lambda
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.observable.ObservableJust
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.schedulers.Schedulers
import helpers.RxUtils

class UrjanetLoginAction(
    val owner: UrjanetLoginController,
    val credentials: ProviderCredentials,
    val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    // kind selects the step this callback performs
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // The incoming value is cast and then unused, so anything other than a Boolean throws
            // ClassCastException before the request starts.
            p1 as Boolean
            owner.logger.logEvent(
                GallazaLoggingTypeEnum.NETWORKREQEUST.tag,
                "started - identification/login-urjanet"
            )
            val request = credentials
            val call = owner.apiService.checkProviderCredentials(request)
            val observable = call
            // The value 5L is handed to RxUtils.withTimeout, which sets its unit; subscribeOn
            // moves the credential call off the caller's thread.
            RxUtils.withTimeout(observable.subscribeOn(Schedulers.io()), 5L)
        }
        else -> {
            owner.logger.logEvent(
                GallazaLoggingTypeEnum.NETWORKREQEUST.tag,
                "finished - identification/login-urjanet"
            )

            val provider = owner.urjanetSession.provider
            // A null provider fails the == true test, so a missing provider takes the logged-in
            // branch just as a provider without MFA does.
            if (provider?.hasMultiFactorAuthentication == true) {
                // firstAttempt = false is passed through to the MfaResponseHandler stop and filter
                // tests inside the chain.
                val createLoginAttempt = owner.createLoginChain(credentials, firstAttempt = false)
                val source = RxUtils.withTimeout(createLoginAttempt.subscribeOn(Schedulers.io()), 5L)
                val mapResult = MultiTypeHandler(2)
                ObservableMap(source, mapResult)
            } else {
                // This check passes UrjanetLoggedIn to requireNonNull, which throws with the
                // message "item is null" if it is null.
                ObjectHelper.requireNonNull(UrjanetLoggedIn, "item is null")
                val singleValueSource = ObservableJust(UrjanetLoggedIn)
                val source = singleValueSource
                val mapResult = MultiTypeHandler(3)
                ObservableMap(source, mapResult)
            }
        }
    }
}
