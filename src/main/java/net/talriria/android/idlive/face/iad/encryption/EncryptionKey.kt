package net.talriria.android.idlive.face.iad.encryption

object EncryptionKey {
    var derPublicKey: ByteArray? = null
        set(value) {
            EncryptionKeyPoster.postDerPublicKey(value)
            field = value
        }
}
