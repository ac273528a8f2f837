package documents

import model.StepFlow

/** The document the user selected, with the flow of steps it was captured in (null before any). */
class DocumentSelection(val documentSteps: StepFlow?)
