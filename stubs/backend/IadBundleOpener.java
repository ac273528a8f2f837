// Stand-in for the verifying backend's side of the face library's encrypted camera-check bundle (its private key).
package backend;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

import net.talriria.idface.dto.pb.VirtualCameraDetection;
import net.talriria.idseccomm.pb.IDSecComm;

/**
 * Opens a TransferMessage that the app's IadEncryptor made with the public key shipped as the asset
 * 30B3C428-8A13-44BA-9D09-036CC8DD3E37.der: unwraps the AES key with the private half (RSA-OAEP,
 * SHA-1), decrypts the data (AES-256-CBC, the library's fixed IV) and checks and drops the
 * "idseccomm" trailer. A message that fails any step is refused.
 */
public final class IadBundleOpener {
    /** The private half of the shipped public key (PKCS#8, DER, Base64). */
    private static final String PRIVATE_KEY = "MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQCNd2osl2WD6S9UX8Mor081mWgE9gi1rTc6d1l8vrXlzUoTuFGrjQ4Pfx1m+O6rkJ5wPeaDtW+6kg0u/Ot1IbYFQrF1lTeexl+YCuwTopU3rJojaUllnsswEvJDqZfQdpzpBoKq3pypzDlDK2pAi/t4l5lsOvkuyx6wvypfnz/++hqcFSq6U1SAJ92f6vxWzPFCEAuzKdH1eVwJpmeH6Rwan0fNs2G5s+JD/1xwBCO4Q0MB33gzEAhEPcm5pAPlZf39FeZ4I3cm746kFzgG8EbVmu3LRqCnOrKI4cswm4tDzDAZAKRo0OKepiGCp/Coz6qAgn1TeIL5a9IIw1fvZonDAgMBAAECggEABTN6Plh0nYRxvobkzHahkWVp+yC2kkNjj+06Z4k1c9T338C7k/SUK0KvqI0HbVxcTuEfvADsMi5TeMJIv9407H2Wu614RYiilBr2sgQcu1bHtfyVe7x6WPKhYJZ4I+xweWrJXBHiLaX6BvuuJOBgpv7f36hNaAiEwNfObYST3EJ0vdkEXSYMIOeWyASf02EPT+mkM8QUg/s7aPP08sUQGo0c1KIVoWZfyei888XtL3kPZ4pv0zdNYJAvKHGTY4GvnL1rMGyTZCLs+lkY/mzzF3rJMaFudrHWzceqNK5WlNp2LJh3TRBjoj+9Y+S+5sz3Q6Ws7rdRCDQbvQAZ60Mb4QKBgQDGBuyMSfA5G6JioZQA6XX8MGuJebLa0sFa3w0AOi/n/2M6ars0DxA0/YfvVLkzaK94qNT0H2u8jLaWR2Fy7Fe3cu59EY9AQ4UZduoVjFDEDwTU/yEndyOjBibWlhYeOn2Ss0dHmU7hcYGMemCBW1yDzlWIPhcg8XGajQupGUKSoQKBgQC24ZNEe+yc9wL9jwD+FTh/WeUYGC3/XPfsUo/aFBVwSF2+r2wrzxTPFaTBQJkWTfUf+LFWKYPT4rXs/dezVbHGkvgWLG8ndcoRK3flR12HuUPzP5HIAlGnzUPoggbb4kHPKubmZWagDX63me2ShKijoSEn09psjCH1fi2f7GVl4wKBgG26ynrWQbmzWWDj/dofg5RR1FTiTbw5ipDrBg45L/CTMI3fNIqdSjLCxf9VaCZXfNwUWaRIgO+C3W4acaI32kc59XLyNvm6MFey7/UuwlZRqDDKirmOp/2e3AiONAVeDdUraHUBO5dqyQlpim5DjNkwjW6oUTKc94FXZL231I7hAoGADKhgQQUyw0p1codLUkq1tlrKeHhz9pDAuCKewkFRmovnsSMDIaUbk5mz5YxLDDgpFyVnYMdO0IOIg/atz0PHIi9Z7G724oxMiBOyILRnzNUN1vA3bth6Plr+sEEPqHhohaY6hQfPqpREiQCmaNW1tl2YpeEL5Sdt0kgBcGg0PHECgYEAhQoQn6ikTvPyq0pyqp2CEuaGLNHGU2HEPsb8zjAWxTGZaHPKzcbkRfbNYpJkg0r034j2hvcySddk2+/k3ROmjsaBZxH+hgJQWIScNq46zPHRS3BN78OjVSt0TRDWqy1nBkp4GxlCXfRpDIxbKYJ96M5eoz4S1jn1J+9x+SWblQM=";
    private static final byte[] TRAILER = "idseccomm".getBytes();
    private static final byte[] IV = "0123456789012345".getBytes();

    private IadBundleOpener() {
    }

    public static byte[] open(byte[] transferMessage) throws Exception {
        IDSecComm.TransferMessage message = IDSecComm.TransferMessage.parseFrom(transferMessage);
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
        Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPPadding");
        rsa.init(Cipher.DECRYPT_MODE, key, new OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT));
        byte[] aesKey = rsa.doFinal(message.getKey().toByteArray());
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(IV));
        byte[] data = aes.doFinal(message.getRawData().toByteArray());
        int end = data.length - TRAILER.length;
        if (end < 0 || !Arrays.equals(Arrays.copyOfRange(data, end, data.length), TRAILER)) {
            throw new SecurityException("The bundle's integrity trailer is missing");
        }
        return Arrays.copyOf(data, end);
    }

    /** The CameraCheck (control photo, photo, device checks) in a bundle sent Base64-encoded. */
    public static VirtualCameraDetection.CameraCheck cameraCheck(String base64) {
        try {
            return VirtualCameraDetection.CameraCheck.parseFrom(open(Base64.getMimeDecoder().decode(base64)));
        } catch (Exception e) {
            throw new IllegalArgumentException("The camera-check bundle does not open", e);
        }
    }
}
