package support

import listeners.VerificationResultListener

/** The activity a FaceTec liveness session is launched from; the session's results go back to it. */
interface FaceTecSessionHost : VerificationResultListener
