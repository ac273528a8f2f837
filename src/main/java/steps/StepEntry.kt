package steps

/** A step of a flow as the screens list it: the same type as model.FlowStep. */
typealias StepEntry = model.FlowStep
