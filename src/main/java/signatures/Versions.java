package signatures;

import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion;

/** Metadata versions that annotation and constant loading compare a class's metadata version against. */
public final class Versions {
    private Versions() {
    }

    /** From this metadata version on, property signatures follow the newer (1.3) rules. */
    public static final MetadataVersion REQUIRED =
            DeserializedDescriptorResolver.Companion.getKOTLIN_1_3_RC_METADATA_VERSION$descriptors_jvm();
}
