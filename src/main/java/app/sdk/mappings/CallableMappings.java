package app.sdk.mappings;

import Pe.f0;

/**
 * Ordinal lookup tables used by switches over member kinds and visibilities.
 */
public abstract class CallableMappings {
    /**
     * Same scheme as the other mapping tables: the slot for an ordinal holds a case number (1 to 4
     * for member kinds, 1 to 6 for visibilities), and 0 for any constant without a case.
     */
    public static final int[] memberKindMap;
    public static final int[] visibilityMap;

    static {
        int[] memberKinds = new int[Pe.z_2.values().length];
        // A constant missing at run time raises NoSuchFieldError here. It is swallowed, so only
        // that slot stays 0 and the later entries are still set.
        try {
            memberKinds[Pe.z_2.DECLARATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            memberKinds[Pe.z_2.FAKE_OVERRIDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            memberKinds[Pe.z_2.DELEGATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            memberKinds[Pe.z_2.SYNTHESIZED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        memberKindMap = memberKinds;
        int[] descriptorKinds = new int[we.c.values().length];
        try {
            descriptorKinds[we.c.DECLARATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            descriptorKinds[we.c.FAKE_OVERRIDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            descriptorKinds[we.c.DELEGATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            descriptorKinds[we.c.SYNTHESIZED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        int[] visibilities = new int[f0.values().length];
        try {
            visibilities[f0.INTERNAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            visibilities[f0.PRIVATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            visibilities[f0.PRIVATE_TO_THIS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            visibilities[f0.PROTECTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            visibilities[f0.PUBLIC.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            visibilities[f0.LOCAL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        visibilityMap = visibilities;
    }
}
