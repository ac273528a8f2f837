package net.talriria.android.idlive.face.iad.encryption

object EncryptionKeyPoster {
    // A new listener is called at once with the current key
    var onPostEncryptionKey: ((derPublicKey: ByteArray?) -> Unit)? = null
        set(value) {
            value?.invoke(EncryptionKey.derPublicKey)
            field = value
        }

    fun postDerPublicKey(derPublicKey: ByteArray?) {
        onPostEncryptionKey?.invoke(derPublicKey)
    }
}
