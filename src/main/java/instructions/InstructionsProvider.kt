package instructions

/** The instruction texts per step name. */
class InstructionsProvider {
    val instructions: MutableMap<String, String> = LinkedHashMap()

    fun forStep(stepName: String): String? = instructions[stepName]
}
