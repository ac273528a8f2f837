package tracking

/** The screens opened in this session, in order. */
class TrackingHandler {
    val screens: MutableList<String> = ArrayList()

    fun track(screen: String) {
        screens.add(screen)
    }
}
