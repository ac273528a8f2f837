package app.document.flow

import android.app.Application
import android.content.Context
import survey.context.ContextSource

/**
 * What the splash's partner-info load works with: the repository the first request goes through
 * (an app.repository.PartnerInfoRepository), the logging use case the "finished" events go to, the
 * session (a session.Session) the country list is requested with, and the application the flag
 * drawables are looked up in.
 */
class LoadingState(
    @JvmField val repository: Any?,
    @JvmField val loggingUseCase: Any?,
    @JvmField val session: Any?,
    @JvmField val application: Application?,
) : ContextSource {
    /** The survey SDK's orientation rule reads the device's configuration through it. */
    @JvmField val context: Context? = application
}
