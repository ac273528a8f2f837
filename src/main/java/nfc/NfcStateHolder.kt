package nfc

/** The NFC reading's progress: the data groups read so far. */
class NfcStateHolder {
    val readGroups: MutableList<String> = ArrayList()
}
