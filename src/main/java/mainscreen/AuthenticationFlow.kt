package mainscreen

import app.flow.FlowObserver

/** A restored authentication screen's flow: resuming it starts the flow observer again. */
class AuthenticationFlow(val flowObserver: FlowObserver) {
    fun resume() {
        flowObserver.observe()
    }
}
