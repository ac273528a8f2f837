package keybuild;

import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.aead.AesEaxKey;
import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.aead.AesGcmKey;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.AesGcmSivKey;
import com.google.crypto.tink.aead.AesGcmSivParameters;
import com.google.crypto.tink.util.SecretBytes;

import java.security.GeneralSecurityException;

/**
 * The pending state of one AES key being built from its parsed parts (kind 13 AES-EAX, 14 AES-GCM,
 * 15 AES-GCM-SIV). The caller fills parameters, keyBytes and idRequirement, then the build method
 * for its kind hands them to Tink's own key builder, which checks that they fit together.
 */
public final class SurveyContext {
    public final int kind;
    public Parameters parameters;
    public SecretBytes keyBytes;
    public Integer idRequirement;

    /** flag is unused by the key kinds. */
    public SurveyContext(int kind, boolean flag) {
        this.kind = kind;
    }

    public AesGcmSivKey buildAesGcmSivKey() throws GeneralSecurityException {
        return AesGcmSivKey.builder().setParameters((AesGcmSivParameters) this.parameters).setKeyBytes(this.keyBytes).setIdRequirement(this.idRequirement).build();
    }

    public AesGcmKey buildAesGcmKey() throws GeneralSecurityException {
        return AesGcmKey.builder().setParameters((AesGcmParameters) this.parameters).setKeyBytes(this.keyBytes).setIdRequirement(this.idRequirement).build();
    }

    public AesEaxKey buildAesEaxKey() throws GeneralSecurityException {
        return AesEaxKey.builder().setParameters((AesEaxParameters) this.parameters).setKeyBytes(this.keyBytes).setIdRequirement(this.idRequirement).build();
    }
}
