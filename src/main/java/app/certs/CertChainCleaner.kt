package app.certs

import okhttp3.internal.tls.CertificateChainCleaner
import kotlin.jvm.internal.Intrinsics
import okhttp3.internal.tls.TrustRootIndex
import com.ixrevan.sentry.h_2
import java.security.GeneralSecurityException
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.ArrayDeque
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * Rebuilds a peer chain from the first certificate up to a trusted issuer, dropping unrelated
 * certificates. An empty chain fails at removeFirst with NoSuchElementException, and a non-X509
 * certificate fails its cast.
 */
class CertChainCleaner(val trustRootIndex: TrustRootIndex): CertificateChainCleaner() {
    /**
     * Returns a cert chain for the first certificate of [chain]. This recovers from
     * misordered chains and returns a chain that is sorted root last. If no trusted certificates
     * sign that certificate an [SSLPeerUnverifiedException] is thrown.
     */
    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
        // Mutable copy of the input certificates.
        val queue: ArrayDeque<Certificate> =
            ArrayDeque(chain)
        // The partial chain we're building.
        val result: MutableList<Certificate> =
            mutableListOf()

        // Start with the peer's certificate.
        result.add(queue.removeFirst())

        var foundTrustedCertificate = false

        // Follow at most 9 issuers; a longer chain is rejected.
        followIssuerChain@ for (c in 0 until 9) {
            val toVerify = h_2.k(1, result) as X509Certificate

            // If this cert has been signed by a trusted cert, use that. Add the trusted certificate to
            // the end of the chain unless it is the peer's own certificate.
            val trustedCert = trustRootIndex.findByIssuerAndSignature(toVerify)
            if (trustedCert != null) {
                // When the peer's own certificate is the trusted one, it is not appended a second
                // time.
                if (result.size > 1 || !Intrinsics.areEqual(toVerify, trustedCert)) {
                    result.add(trustedCert)
                }
                // A self-signed trusted certificate ends the chain.
                if (Intrinsics.areEqual(trustedCert.getIssuerDN(), trustedCert.getSubjectDN())) {
                    // A self-signed trusted certificate ends the chain only if it verifies with
                    // its own key. Otherwise it is treated as cross-signed and the walk continues.
                    try {
                        trustedCert.verify(trustedCert.getPublicKey())
                        return result // The last link in the chain is self-signed. Terminate.
                    } catch (ignored: GeneralSecurityException) {
                    }
                }

                // The last link is cross-signed. Keep following the chain to find the
                // cert that signed the cross-signed cert.
                foundTrustedCertificate = true
                continue@followIssuerChain
            }

            // Search for the certificate in the chain that signed this certificate.
            val i: MutableIterator<Certificate> = queue.iterator()
            while (i.hasNext()) {
                val signingCert = i.next() as X509Certificate
                // The cheap name comparison runs first, so signatures are only checked for
                // plausible issuers.
                if (!Intrinsics.areEqual(toVerify.getIssuerDN(), signingCert.getSubjectDN())) {
                    // the certificate did not sign `toVerify`
                    continue
                }
                try {
                    toVerify.verify(signingCert.getPublicKey())
                } catch (e: GeneralSecurityException) {
                    // the certificate did not sign `toVerify`
                    continue
                }

                // Each certificate is removed once it is used, so it cannot be reused and the walk
                // cannot cycle.
                i.remove() // We'll follow the signing cert in the next iteration of the outer loop.
                result.add(signingCert)
                continue@followIssuerChain // Continue following the signing chain.
            }

            // A chain that already reached a trusted certificate is accepted even when no further
            // issuer is found.
            if (foundTrustedCertificate) return result
            throw SSLPeerUnverifiedException(
                Intrinsics.stringPlus("Failed to find a trusted cert that signed ", toVerify)
            )
        }

        // Used up all 9 steps, including when trusted certificates kept appearing.
        throw SSLPeerUnverifiedException(Intrinsics.stringPlus("Certificate chain too long: ", result))
    }

    /**
     * Equality depends only on the trust index, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return other === this || (other is CertChainCleaner && Intrinsics.areEqual(
            other.trustRootIndex,trustRootIndex)
                )
    }

    override fun hashCode(): Int {
        return trustRootIndex.hashCode()
    }
}
