/*
 * Handles the ProviderLoginFragment buttons: index 0 opens the locale chooser and any other index
 * runs the provider login. The login first locks the fragment's controls and swallows back
 * presses, then puts the typed credentials on the UrjanetLoginController session. It then
 * subscribes an RxJava chain that runs two UrjanetLoginAction steps on the IO scheduler and
 * delivers results and errors on the main thread. The subscription is kept in the controller's
 * disposables.
 */
package app.mfa

import android.text.method.PasswordTransformationMethod
import android.view.View
import app.dispatch2.FunctionWrapper
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import app.upload.UploadedPhotosPresenter
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.verification.LoginResponseHandler
import app.verification.UrjanetLoginAction
import app.verification.UrjanetLoginController
import app.verification.UrjanetMfaResponseHandler
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.Step
import com.gallaza.gallazaSdk.identificationresults.presentation.state.IdentificationResultsUploadedPhotosState
import com.gallaza.gallazaSdk.providerselection.domain.models.ProviderCredentials
import com.gallaza.gallazaSdk.providerselection.ui.models.UrjanetFlowTypeEnum
import identification.CybeDex
import androidx.activity.addCallback
import app.flow.SplashRoute

/**
 * The class contains click implementations from [View.OnClickListener].
 *
 * @property mFragment The parent ProviderLoginFragment instance.
 * @property index 0 for the language selection button, anything else for the continue button.
 */
class ProviderLoginClickListener
/**
 * Constructor for the class.
 *
 * @param mFragment The parent ProviderLoginFragment instance.
 * @param index Which button the listener is bound to.
 */

    (val mFragment: ProviderLoginFragment, val index: Int) : View.OnClickListener {


    override fun onClick(v: View) {
        when (index) {
            0 -> {
                mFragment.viewModel!!.onShowLocaleChooserOnTopClicked(true)
            }

            else -> {
                mFragment.loggingHandler?.logEvent(
                    GallazaLoggingTypeEnum.PROVIDERLOGIN.tag,
                    "continueButtonPressed"
                )

                // Lock the inputs and hide the help icon while logging in.
                mFragment.passwordEditText!!.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                // The password transformation set just above masks the password again in case it
                // was shown as plain text before continue was pressed.
                mFragment.usernameEditText!!.isEnabled = false
                mFragment.passwordEditText!!.isEnabled = false
                mFragment.continueButton!!.isEnabled = false
                mFragment.continueButton!!.alpha = 0.4f
                mFragment.helpButton!!.visibility = View.INVISIBLE //help button
                mFragment.loadingAnimation!!.visibility = View.VISIBLE //loading animation

                // Disable the back and language buttons and take over the back press.
                mFragment.backButton!!.isEnabled = false
                mFragment.infoButton!!.isEnabled = false
                // The most recently added enabled callback handles back presses, so this empty one
                // swallows them while the login runs. It is tied to mFragment's lifecycle and is
                // removed when the fragment is destroyed.
                mFragment.requireActivity().onBackPressedDispatcher.addCallback(mFragment) {
                }

                //set the credentials that the user filled up
                val credentials = ProviderCredentials(
                    mFragment.viewModel!!.settingsV2!!.authToken,
                    mFragment.usernameEditText!!.text.toString(),
                    mFragment.passwordEditText!!.text.toString(),
                    if (mFragment.viewModel!!.sessionData!!.provider != null) mFragment.viewModel!!.sessionData!!.provider!!.providerId else null
                )
                // Only the REGULAR flow type starts a session at this point; other flow types skip
                // this step.
                if (mFragment.viewModel!!.getUrjanetFlowType() == UrjanetFlowTypeEnum.REGULAR) {
                    mFragment.viewModel!!.startSession { SplashRoute.SPLASH.invoke(it) }
                }

                val loginContract = mFragment.viewModel!!.sessionRepository
                val activity = mFragment.requireActivity() as GallazaMainActivity
                val isLoginAndOcr = mFragment.viewModel!!.getUrjanetFlowType() == UrjanetFlowTypeEnum.RETAKE_ONLY_LOGIN
                val controller = loginContract as UrjanetLoginController
                val session = controller.urjanetSession
                session.credentials = credentials
                // This is set on every continue press, so each login attempt starts from the same
                // count of 15.
                controller.mfaAttemptsLeft = 15
                // For RETAKE_ONLY_LOGIN, the Urjanet step is marked LOADING unless MFA is known to
                // apply. A null provider, or a null or false flag, all pass the != true test.
                if (isLoginAndOcr) {
                    // Without multi-factor authentication the results screen shows the loading state.
                    if (session.provider?.hasMultiFactorAuthentication != true) {
                        val jsonName = Step.URJANET.jsonName
                        val status = IdentificationResultsUploadedPhotosState.IdentificationResultsStatus.LOADING
                        (controller.flowController as UploadedPhotosPresenter).updateStatus(jsonName, status)
                    }
                }

                // Start the provider login and observe its result.
                val loginRequest = (controller.loginState as CybeDex).loginRequest
                // subscribeOn runs the request and both flatMap steps on IO. Each flatMap passes
                // the previous item to a new UrjanetLoginAction, index 0 and then index 1, and
                // casts the result to Observable. observeOn moves all emissions to the main
                // thread.
                val loginChain = loginRequest.subscribeOn(Schedulers.io())
                    .flatMap { UrjanetLoginAction(controller, credentials, 0)(it) as Observable<*> }
                    .flatMap { UrjanetLoginAction(controller, credentials, 1)(it) as Observable<*> }
                    .observeOn(AndroidSchedulers.mainThread())
                // Arguments are onNext, onError, onComplete and onSubscribe. Results go to the
                // LoginResponseHandler wrapper, errors go to the UrjanetMfaResponseHandler
                // wrapper, and completion and subscription are ignored.
                val observer = LambdaObserver(
                    FunctionWrapper(LoginResponseHandler(isLoginAndOcr, controller, activity), 7),
                    FunctionWrapper(UrjanetMfaResponseHandler(controller, 2), 8),
                    Functions.EMPTY_ACTION, Functions.emptyConsumer()
                )
                loginChain.subscribeWith(observer)
                // LambdaObserver is itself a Disposable, so the controller can dispose this
                // request together with its other subscriptions.
                controller.disposables.add(observer)
            }
        }
    }
}
