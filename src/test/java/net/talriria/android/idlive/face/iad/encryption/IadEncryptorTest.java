package net.talriria.android.idlive.face.iad.encryption;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.robolectric.RuntimeEnvironment;

import backend.IadBundleOpener;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.MGF1ParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

import net.talriria.idseccomm.pb.IDSecComm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The camera-check bundle's encryption with the shipped public key: the backend opens it with the private half. */
@RunWith(RobolectricTestRunner.class)
public class IadEncryptorTest {
    @Test
    public void bundleOpensWithThePrivateHalf() throws Exception {
        byte[] bundle = "camera check: two frames, not rooted".getBytes(StandardCharsets.UTF_8);
        IadEncryptor encryptor = new IadEncryptor(RuntimeEnvironment.getApplication());
        byte[] first = encryptor.encode(bundle);
        // A fresh AES key per transfer: the same bundle never travels twice in the same form.
        assertNotEquals(new String(first, StandardCharsets.ISO_8859_1), new String(encryptor.encode(bundle), StandardCharsets.ISO_8859_1));
        assertArrayEquals(bundle, IadBundleOpener.open(first));
    }

    /** A key set after the encryptor was made wraps the AES keys of the bundles that follow. */
    @Test
    public void aKeySetLaterWrapsTheNextBundles() throws Exception {
        IadEncryptor encryptor = new IadEncryptor(RuntimeEnvironment.getApplication());
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        EncryptionKey.INSTANCE.setDerPublicKey(pair.getPublic().getEncoded());
        try {
            IDSecComm.TransferMessage message = IDSecComm.TransferMessage.parseFrom(encryptor.encode(new byte[] {1, 2, 3}));
            Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPPadding");
            rsa.init(Cipher.DECRYPT_MODE, pair.getPrivate(), new OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT));
            assertEquals(32, rsa.doFinal(message.getKey().toByteArray()).length);
        } finally {
            EncryptionKey.INSTANCE.setDerPublicKey(null);
        }
    }
}
