package app.nfc

import model.StepState

/**
 * Applied to the document's steps when a secure partner's optional NFC reading failed and the flow
 * goes on through the trusted service: the NFC step counts as done, on the mandatory and the
 * optional steps alike.
 */
object FlowItemLambdas {
    @JvmField
    val FOR_MANDATORY_ITEMS: (StepState) -> Unit = { item -> markNfcDone(item) }

    @JvmField
    val FOR_OPTIONAL_ITEMS: (StepState) -> Unit = { item -> markNfcDone(item) }

    private fun markNfcDone(item: StepState) {
        if (item.step.stepName() == "NFC") {
            item.isCompleted = true
        }
    }
}
