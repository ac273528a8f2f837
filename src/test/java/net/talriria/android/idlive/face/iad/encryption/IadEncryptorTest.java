package net.talriria.android.idlive.face.iad.encryption;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotEquals;

import org.robolectric.RuntimeEnvironment;

import backend.IadBundleOpener;

import java.nio.charset.StandardCharsets;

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
}
