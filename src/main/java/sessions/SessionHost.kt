package sessions

import listeners.IdentificationCancelListener
import listeners.VerificationResultListener

/** The activity a verification session runs in: it gets the session's results and can end it. */
interface SessionHost : IdentificationCancelListener, VerificationResultListener
