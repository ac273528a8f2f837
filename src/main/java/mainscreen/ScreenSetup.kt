package mainscreen

/**
 * The main screen's setup once its state is restored or started: [start] begins watching what the
 * screen depends on (the network's connectivity).
 */
class ScreenSetup(private val start: () -> Unit) {
    fun setUp() {
        start()
    }
}
