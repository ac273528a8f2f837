package model

/** One step of a verification flow; its name is the step's jsonName, e.g. "FRONT" or "FACE". */
sealed class FlowStep {
    abstract val stepKey: String

    fun stepName(): String = stepKey

    /** stepName under the name the face-authentication camera uses. */
    fun name(): String = stepKey
}

/** A step of the SDK's own Step set; its key is the Step constant's name. */
open class RegularStep(override val stepKey: String) : FlowStep()

/** A step the partner defined; it has no Step constant. */
open class CustomStep(override val stepKey: String) : FlowStep()
