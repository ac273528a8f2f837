package app.nfc

/**
 * The NFC reading screen's delayed follow-ups. Kind 0 runs while an identification result is still
 * pending after the key arrived: result polling starts again. Kinds 1 (read and sent), 2 (reading
 * failed) and 4 (no key could be received) end the NFC step and the flow goes on to the next step.
 * Kind 3 (the chip did not match the document) asks for a new key, so the reading can be tried again.
 */
class PostDelayedAction(@JvmField val fragment: NfcReadingFragment, @JvmField val kind: Int) : Runnable {
    override fun run() {
        // A fragment that is gone by now has nothing left to follow up.
        if (!fragment.isAdded) return
        when (kind) {
            0 -> if (fragment.presenter.isResultPending) fragment.presenter.pollResults()
            3 -> fragment.startNfcKeyRequest()
            else -> fragment.presenter.proceedToNextStep()
        }
    }
}
