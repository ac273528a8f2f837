package di

import gallaza.liveness.session.LivenessSessionRepository

/** The liveness session's requests: its repository (session token), built once on first read. */
class LivenessServices(component: SdkComponent) {
    @JvmField
    val repositoryLazy: Lazy<Any?> = lazy { LivenessSessionRepository(component.apiService.value, component.loggingHandler) }
}
