package callbacks

/**
 * A document step's handler as its error dialog sees it: the dialog's button hands it to the
 * retry of the step (DialogClickListener kind 2, then DeferredTask kind 10, which reads it as
 * flows.DocumentStepHandler; that class implements this type).
 */
interface UiCallback
