package nfc

/** Whether the partner asks for NFC reading and whether it may be skipped. */
class NfcSettings {
    var isNfcRequired: Boolean = false

    var isNfcOptional: Boolean = false
}
