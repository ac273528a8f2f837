package tracking

/**
 * Tracks the identification steps a screen has passed, in order (ComponentFactory 1 gives a fresh
 * one to each identification view model it builds).
 */
class StepTracker {
    private val visited = ArrayList<String>()

    fun track(stepName: String) {
        if (visited.lastOrNull() != stepName) visited.add(stepName)
    }

    fun steps(): List<String> = visited

    fun clear() = visited.clear()
}
