package steps

import model.RegularStep

/** A step of the SDK's own Step set, by its name (e.g. "FRONT"). */
class StepItem(val name: String) : RegularStep(name) {
    /** The document this step belongs to, once a document is chosen (null before). */
    var documentType: Any? = null
}
