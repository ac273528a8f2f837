package mainscreen

import app.flow.ConnectivityObserver

/** The main screen's setup after its state is restored: network changes are watched from then on. */
class ScreenSetup(val connectivity: ConnectivityObserver) {
    fun setUp() {
        connectivity.observeConnectivity()
    }
}
