/*
 * Encrypts a payload with a hybrid scheme. A fresh random 256-bit AES key encrypts the payload
 * plus an integrity trailer in CBC mode, and RSA-OAEP with the public key from EncryptionContext
 * encrypts that AES key. Both are then packed into a serialized IDSecComm.TransferMessage. The RSA
 * cipher is set up once and is re-initialized with a rebuilt EncryptionContext whenever
 * EncryptionKeyPoster reports a key change. Both ciphers are shared fields reused by every encode
 * call.
 */
package net.talriria.android.idlive.face.iad.encryption

import android.content.Context
import com.google.protobuf.ByteString
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import net.talriria.idseccomm.pb.IDSecComm

class IadEncryptor(context: Context) : Encryptor {
    companion object {
        private val TAG: String? = IadEncryptor::class.simpleName
    }

    private var encryptionContext: EncryptionContext
    private val cipherRSA: Cipher
    private val cipherAES: Cipher

    init {
        encryptionContext = EncryptionContext(context)
        cipherRSA = Cipher.getInstance(encryptionContext.rSACipherType)
        cipherAES = Cipher.getInstance(encryptionContext.aESCipherType)
        cipherRSA.init(Cipher.ENCRYPT_MODE, encryptionContext.publicKey, encryptionContext.rSAPaddingParams)

        // Overwrites any earlier listener, so only the most recently built IadEncryptor follows
        // key changes. The poster also calls it at once, which rebuilds the context during
        // construction. The key argument is ignored because EncryptionContext reads EncryptionKey
        // itself.
        EncryptionKeyPoster.onPostEncryptionKey = {
            encryptionContext = EncryptionContext(context)
            cipherRSA.init(Cipher.ENCRYPT_MODE, encryptionContext.publicKey, encryptionContext.rSAPaddingParams)
        }
    }

    override fun encode(data: ByteArray): ByteArray {
        // Empty input throws IllegalArgumentException.
        require(data.isNotEmpty()) { "Input data must not be empty." }

        // Generate a random AES key for this transfer
        val aESKey = ByteArray(encryptionContext.aESKeyBits / 8).apply { encryptionContext.random.nextBytes(this) }
        val aESParams = IvParameterSpec(encryptionContext.aESIV)
        val aESKeyParams = SecretKeySpec(aESKey, "AES")

        // Init AES cipher in encrypt mode
        cipherAES.init(Cipher.ENCRYPT_MODE, aESKeyParams, aESParams)
        
        val encryptedKey = cipherRSA.doFinal(aESKey)

        val builder = IDSecComm.TransferMessage.newBuilder()

        // Set encrypted aesKey
        builder.key = ByteString.copyFrom(encryptedKey)

        // Set data with the integrity trailer appended, encrypted with AES
        builder.rawData = ByteString.copyFrom(
            cipherAES.doFinal(
                data
                    .plus(encryptionContext.integrityCheckTrailer)
            )
        )

        return builder.build().toByteArray()
    }
}
