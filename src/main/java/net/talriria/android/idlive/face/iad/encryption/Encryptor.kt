package net.talriria.android.idlive.face.iad.encryption

/** Encrypts a camera-check bundle for the verifying backend. */
interface Encryptor {
    fun encode(data: ByteArray): ByteArray
}
