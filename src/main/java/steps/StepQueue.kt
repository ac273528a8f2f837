package steps

/** A step still ahead in the flow, known by its key (the step's jsonName). */
interface QueuedStep {
    fun key(): String
}

/** A step that is a photo (document side, face, utility bill ...), uploaded as an image. */
class PhotoFlowStep(val stepName: String) : QueuedStep {
    override fun key(): String = stepName
}

/** A step without a photo (NFC chip, provider login). */
class OtherFlowStep(val stepName: String) : QueuedStep {
    override fun key(): String = stepName
}

/** The steps of the holder's flow that come after the current one. */
class StepQueue(private val holder: StepsHolder) {
    val remaining: List<QueuedStep>
        get() {
            val flow = holder.flow ?: return emptyList()
            return flow.steps.drop(flow.currentIndex + 1).map { step ->
                val name = step.stepName()
                if (name == "NFC" || name == "URJANET") OtherFlowStep(name) else PhotoFlowStep(name)
            }
        }

    /** The flow moves past its next step without opening it. */
    fun skipStep() {
        holder.flow?.moveToNextStep()
    }
}
