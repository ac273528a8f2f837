package app.sdk.mappings;

import Pe.N_2;
import Pe.V_2;
import Pe.f0;

/**
 * Ordinal lookup tables used by switches over the serialized and descriptor enum kinds.
 */
public abstract class EnumMappings {
    /**
     * Each table is indexed by a constant's ordinal and holds a switch case number starting at 1.
     * A slot left at 0 has no case, so a switch reading it takes its default branch.
     */
    public static final int[] protoModalityMap;
    public static final int[] protoClassKindMap;
    public static final int[] varianceMap;
    public static final int[] projectionMap;

    static {
        // Sized from values(), so every ordinal at run time is a valid index, including constants
        // that get no case number here.
        int[] modalities = new int[Pe.A_2.values().length];
        // If the running enum lacks this constant, the error is caught and its slot stays 0. The
        // rest of the table is still filled and the class still loads.
        try {
            modalities[Pe.A_2.FINAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modalities[Pe.A_2.OPEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modalities[Pe.A_2.ABSTRACT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modalities[Pe.A_2.SEALED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The final field is assigned only after every slot is written. A switch therefore never
        // sees a half-built table.
        protoModalityMap = modalities;
        int[] descriptorModalities = new int[we.z_2.values().length];
        try {
            descriptorModalities[we.z_2.FINAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            descriptorModalities[we.z_2.OPEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            descriptorModalities[we.z_2.ABSTRACT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            descriptorModalities[we.z_2.SEALED.ordinal()] = 4;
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
        int[] classKinds = new int[Pe.i_2.values().length];
        try {
            classKinds[Pe.i_2.CLASS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            classKinds[Pe.i_2.INTERFACE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            classKinds[Pe.i_2.ENUM_CLASS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            classKinds[Pe.i_2.ENUM_ENTRY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            classKinds[Pe.i_2.ANNOTATION_CLASS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            classKinds[Pe.i_2.OBJECT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            classKinds[Pe.i_2.COMPANION_OBJECT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        protoClassKindMap = classKinds;
        int[] descriptorClassKinds = new int[we.g_2.values().length];
        try {
            descriptorClassKinds[we.g_2.CLASS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            descriptorClassKinds[we.g_2.INTERFACE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            descriptorClassKinds[we.g_2.ENUM_CLASS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            descriptorClassKinds[we.g_2.ENUM_ENTRY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            descriptorClassKinds[we.g_2.ANNOTATION_CLASS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            descriptorClassKinds[we.g_2.OBJECT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // Case numbers are bound to names, not declaration order. Reordering V_2 keeps IN at 1,
        // OUT at 2 and INV at 3, and these must match the case labels of the switches reading
        // varianceMap.
        int[] variances = new int[V_2.values().length];
        try {
            variances[V_2.IN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            variances[V_2.OUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            variances[V_2.INV.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        varianceMap = variances;
        // STAR is the only extra entry over the variance table, so projectionMap uses 1 to 4 while
        // varianceMap uses 1 to 3.
        int[] projections = new int[N_2.values().length];
        try {
            projections[N_2.IN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            projections[N_2.OUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            projections[N_2.INV.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            projections[N_2.STAR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        projectionMap = projections;
        int[] typeVariances = new int[lf.f0.values().length];
        try {
            typeVariances[lf.f0.IN_VARIANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeVariances[lf.f0.OUT_VARIANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeVariances[lf.f0.INVARIANT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
