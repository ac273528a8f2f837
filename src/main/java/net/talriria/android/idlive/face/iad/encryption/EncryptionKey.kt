/*
 * Process-wide optional DER public key; every assignment, null included, is forwarded to
 * EncryptionKeyPoster.
 */
package net.talriria.android.idlive.face.iad.encryption

object EncryptionKey {
    var derPublicKey: ByteArray? = null
        set(value) {
            field = value
            EncryptionKeyPoster.postDerPublicKey(value)
        }
}
