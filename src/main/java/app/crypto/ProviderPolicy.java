package app.crypto;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

/**
 * Picks the security providers a cipher is made from.
 */
public interface ProviderPolicy {
    Object createCipher(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
