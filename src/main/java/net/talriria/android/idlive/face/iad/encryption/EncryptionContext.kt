/*
 * Holds the settings for hybrid RSA and AES encryption: an RSA public key parsed from X.509 DER
 * bytes, taken from EncryptionKey when set and otherwise from a bundled asset, OAEP parameters,
 * AES-CBC cipher name, key size and IV, a strong random source and a trailer. All values are fixed
 * at construction, so a new key needs a new instance.
 */
package net.talriria.android.idlive.face.iad.encryption

import android.content.Context
import java.security.KeyFactory
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.MGF1ParameterSpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

class EncryptionContext(context: Context) {
    // Bundled public key, used unless a key has been set in EncryptionKey
    val defaultKey: ByteArray = context.assets.open("30B3C428-8A13-44BA-9D09-036CC8DD3E37.der").readBytes()

    val random: SecureRandom = SecureRandom.getInstanceStrong()

    /**
     * Bytes that are not a valid X.509 RSA key make construction throw.
     */
    val publicKey: PublicKey = KeyFactory.getInstance("RSA")
        .generatePublic(X509EncodedKeySpec(EncryptionKey.derPublicKey ?: defaultKey))

    val integrityCheckTrailer = "idseccomm".toByteArray()

    val aESIV = "0123456789012345".toByteArray() // 16 bytes

    val rSAPaddingParams: OAEPParameterSpec = OAEPParameterSpec(
        "SHA-1",
        "MGF1",
        MGF1ParameterSpec.SHA1,
        PSource.PSpecified.DEFAULT
    )

    val aESCipherType = "AES/CBC/PKCS5PADDING"

    val aESKeyBits = 256

    val rSACipherType = "RSA/ECB/OAEPPadding"
}
