package app.identity2;

/**
 * The NFC step's state for the waiting screens: whether the chip was read and whether reading
 * failed.
 */
public final class NfcStateHandler {
    public boolean isChipRead;

    public boolean isReadingFailed;

    public final void onChipRead() {
        isChipRead = true;
        isReadingFailed = false;
    }

    public final void onReadingFailed() {
        isReadingFailed = true;
    }
}
