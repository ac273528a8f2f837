package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid

import kotlin.Function1
import android.app.Activity
import de.authada.library.api.AuthadaAuthenticationLibrary
import de.authada.library.api.AuthadaAuthenticationLibraryConfig
import de.authada.library.api.Can
import de.authada.library.api.authentication.Authentication
import de.authada.library.api.authentication.Pin
import de.authada.library.api.authentication.StartCallback
import de.authada.library.api.pinChanger.PinChanger
import de.authada.library.api.pinChanger.TPin
import de.authada.library.api.unblock.Puk
import de.authada.library.api.unblock.Unblocker
import de.authada.library.api.unblock.UnblockerCallback
import digits.toDigitString
import java.lang.ref.WeakReference
import java.net.URL

internal class EidController(activity: Activity) {

    /**
     * Held weakly so the controller does not keep the activity alive. Once it is collected, start,
     * changePin and unblock report "Activity is null" through errorCallback.
     */
    private val activityRef = WeakReference(activity)
    private var authentication: Authentication? = null
    private var pinChanger: PinChanger? = null
    private var unblocker: Unblocker? = null

    /**
     * The when covers the sealed EidAction exhaustively, so a new action type must get a branch
     * here.
     */
    fun handle(action: EidAction) {
        when (action) {
            is EidAction.Start -> {
                start(
                    mobileToken = action.mobileToken,
                    url = action.url,
                    hash = action.hash,
                    callback = action.callback,
                    errorCallback = action.errorCallback
                )
            }
            is EidAction.PinAuthentication -> {
                authenticatePin(
                    pin = action.pin,
                    can = action.can,
                    callback = action.callback,
                    errorCallback = action.errorCallback
                )
            }
            is EidAction.PinChange -> {
                changePin(
                    oldPin = action.oldPin,
                    newPin = action.newPin,
                    can = action.can,
                    lastPinDigit = action.lastPinDigit,
                    callback = action.callback,
                    errorCallback = action.errorCallback
                )
            }
            is EidAction.PinUnblock -> {
                unblock(
                    puk = action.puk,
                    callback = action.callback,
                    errorCallback = action.errorCallback
                )
            }
            is EidAction.StopAuthAction -> {
                stopAuthentication()
            }
            is EidAction.StopPinChangeAction -> {
                stopPinChanger()
            }
            is EidAction.StopUnblockAction -> {
                stopUnblocker()
            }
        }
    }

    /**
     * Clearing the field after stop makes repeated calls no-ops and lets authenticatePin see that
     * no session is running.
     */
    fun stopAuthentication() {
        authentication?.stop()
        authentication = null
    }

    fun stopPinChanger() {
        pinChanger?.stop()
        pinChanger = null
    }

    fun stopUnblocker() {
        unblocker?.stop()
        unblocker = null
    }

    fun stopAll() {
        stopAuthentication()
        stopPinChanger()
        stopUnblocker()
    }

    private fun start(
        mobileToken: String,
        url: URL,
        hash: String,
        callback: StartCallback,
        errorCallback: Function1<Throwable, Unit>
    ) {
        // Any earlier authentication, PIN change or unblock is stopped so only this new session
        // stays active.
        stopAll()
        runCatching {
            val activity = activityRef.get() ?: error("Activity is null")
            val config = AuthadaAuthenticationLibraryConfig.newInstance(url, hash, activity)
            authentication = AuthadaAuthenticationLibrary.authenticate(config)
            authentication?.start(mobileToken, callback)
        }.onFailure(errorCallback)
    }

    private fun authenticatePin(
        pin: Pin,
        can: Can?,
        callback: PinAuthListener,
        errorCallback: Function1<Throwable, Unit>
    ) {
        // The field is read once so the null check and the calls below use the same instance.
        val auth = authentication
        if (auth == null) {
            // No running authentication session to send the PIN to
            errorCallback(
                AuthenticationNotStartedException(
                    mask(pin.pin.toDigitString()),
                    can?.can?.toDigitString()?.let { mask(it) }
                )
            )
        } else {
            val listener = PinAuthAdapter(callback, pin)
            runCatching {
                // When a CAN is given, it is set on the session before the PIN is sent.
                can?.let { auth.setCan(it) }
                auth.pinAuthentication(pin, listener)
            }.onFailure(errorCallback)
        }
    }

    private fun changePin(
        oldPin: TPin,
        newPin: Pin,
        can: Can?,
        lastPinDigit: Int?,
        callback: PinChangeListener,
        errorCallback: Function1<Throwable, Unit>
    ) {
        val listener = PinChangeAdapter(callback, oldPin, newPin, lastPinDigit)
        runCatching {
            val activity = activityRef.get() ?: error("Activity is null")
            pinChanger = AuthadaAuthenticationLibrary.pinChanger()
            // When a CAN is given, it is set on the new changer before the change begins.
            can?.let { pinChanger?.setCan(it) }
            lastPinDigit?.let { pinChanger?._useForTestingOnlySetSixthDigitOfOldPin(it) }
            pinChanger?.changeFiveDigitPin(oldPin, newPin, activity, listener)
        }.onFailure(errorCallback)
    }

    /**
     * Replaces every character with '*' so error reports keep only the length, e.g. "123456"
     * becomes "******".
     */
    private fun mask(digits: String): String = "*".repeat(digits.length)

    private fun unblock(
        puk: Puk,
        callback: UnblockerCallback,
        errorCallback: Function1<Throwable, Unit>
    ) {
        runCatching {
            val activity = activityRef.get() ?: error("Activity is null")
            unblocker = AuthadaAuthenticationLibrary.unblocker()
            // The caller's callback is passed straight through, while the PIN flows wrap theirs in
            // adapters.
            unblocker?.unblock(puk, activity, callback)
        }.onFailure(errorCallback)
    }
}
