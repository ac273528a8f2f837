package steps

/** The step names whose captures are stored; each name is kept once, in the order registered. */
class StepRegistry {
    val stepNames: MutableSet<String> = LinkedHashSet()

    fun register(stepName: String) {
        stepNames.add(stepName)
    }
}
