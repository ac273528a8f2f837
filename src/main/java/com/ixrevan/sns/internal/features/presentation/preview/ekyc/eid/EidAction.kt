package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid

import kotlin.Function1
import de.authada.library.api.Can
import de.authada.library.api.authentication.Pin
import de.authada.library.api.authentication.StartCallback
import de.authada.library.api.pinChanger.TPin
import de.authada.library.api.unblock.Puk
import de.authada.library.api.unblock.UnblockerCallback
import java.net.URL

/**
 * Commands handled by EidController.handle. Each data action carries its own errorCallback, which
 * receives any failure raised while running that step.
 */
internal sealed class EidAction {
    data class Start(
        val mobileToken: String,
        val url: URL,
        val hash: String,
        val callback: StartCallback,
        val errorCallback: Function1<Throwable, Unit>
    ) : EidAction()

    /**
     * can is optional. The controller sets it on the session only when it is non-null.
     */
    data class PinAuthentication(
        val pin: Pin,
        val can: Can?,
        val callback: PinAuthListener,
        val errorCallback: Function1<Throwable, Unit>
    ): EidAction()

    data class PinChange(
        val oldPin: TPin,
        val newPin: Pin,
        val can: Can?,
        val lastPinDigit: Int?,
        val callback: PinChangeListener,
        val errorCallback: Function1<Throwable, Unit>
    ): EidAction()

    data class PinUnblock(
        val puk: Puk,
        val callback: UnblockerCallback,
        val errorCallback: Function1<Throwable, Unit>
    ): EidAction()

    object StopAuthAction : EidAction()
    object StopPinChangeAction : EidAction()
    object StopUnblockAction : EidAction()
}
