/*
 * Fills lookup tables at class initialization that turn an enum constant's ordinal into a stable
 * case number, for the serialized ProtoBuf kinds of modality, class kind, type-parameter variance
 * and type-argument projection. A reader indexes a table with constant.ordinal() and switches on
 * the number it finds, so the numbering, not the enum's declaration order, decides which case
 * runs. Every table is sized by its enum's values().length and starts as all zeros, so an
 * unassigned constant maps to 0, a number no entry here uses.
 */
package app.sdk.mappings;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.types.Variance;

/**
 * Ordinal lookup tables used by switches over the serialized and descriptor enum kinds.
 */
public abstract class EnumMappings {
    /**
     * ProtoBuf.Modality: FINAL 1, OPEN 2, ABSTRACT 3, SEALED 4.
     */
    public static final int[] protoModalityMap;
    /**
     * ProtoBuf.Class.Kind: CLASS 1, INTERFACE 2, ENUM_CLASS 3, ENUM_ENTRY 4, ANNOTATION_CLASS 5,
     * OBJECT 6, COMPANION_OBJECT 7.
     */
    public static final int[] protoClassKindMap;
    /**
     * Maps ProtoBuf.TypeParameter.Variance ordinals to 1, 2 or 3.
     */
    public static final int[] varianceMap;
    /**
     * ProtoBuf.Type.Argument.Projection uses the same IN 1, OUT 2 and INV 3 as varianceMap, plus
     * STAR 4, so the first three numbers agree between the two tables.
     */
    public static final int[] projectionMap;

    static {
        int[] modalities = new int[ProtoBuf.Modality.values().length];
        try {
            // Each entry has its own try. If a constant is absent from the enum on the class path,
            // NoSuchFieldError is caught, that slot stays 0 and the later constants are still
            // numbered, so one missing name cannot stop the class from initializing.
            modalities[ProtoBuf.Modality.FINAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Example: if OPEN were declared first, with ordinal 0, slot 0 would hold 2, and a
            // lookup at OPEN.ordinal() would still yield 2.
            modalities[ProtoBuf.Modality.OPEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modalities[ProtoBuf.Modality.ABSTRACT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modalities[ProtoBuf.Modality.SEALED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Assigned after all four entries are written, so readers get the filled table.
        protoModalityMap = modalities;
        int[] descriptorModalities = new int[Modality.values().length];
        try {
            descriptorModalities[Modality.FINAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            descriptorModalities[Modality.OPEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            descriptorModalities[Modality.ABSTRACT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            descriptorModalities[Modality.SEALED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        int[] visibilities = new int[ProtoBuf.Visibility.values().length];
        try {
            visibilities[ProtoBuf.Visibility.INTERNAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            visibilities[ProtoBuf.Visibility.PRIVATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            visibilities[ProtoBuf.Visibility.PRIVATE_TO_THIS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            visibilities[ProtoBuf.Visibility.PROTECTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            visibilities[ProtoBuf.Visibility.PUBLIC.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            visibilities[ProtoBuf.Visibility.LOCAL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // Sized by ProtoBuf.Class.Kind.values().length, so it has a slot for every kind of the
        // loaded enum; a kind without an entry below reads 0.
        int[] classKinds = new int[ProtoBuf.Class.Kind.values().length];
        try {
            classKinds[ProtoBuf.Class.Kind.CLASS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            classKinds[ProtoBuf.Class.Kind.INTERFACE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            classKinds[ProtoBuf.Class.Kind.ENUM_CLASS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            classKinds[ProtoBuf.Class.Kind.ENUM_ENTRY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            classKinds[ProtoBuf.Class.Kind.ANNOTATION_CLASS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            classKinds[ProtoBuf.Class.Kind.OBJECT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            classKinds[ProtoBuf.Class.Kind.COMPANION_OBJECT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        protoClassKindMap = classKinds;
        int[] descriptorClassKinds = new int[ClassKind.values().length];
        try {
            descriptorClassKinds[ClassKind.CLASS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            descriptorClassKinds[ClassKind.INTERFACE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            descriptorClassKinds[ClassKind.ENUM_CLASS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            descriptorClassKinds[ClassKind.ENUM_ENTRY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            descriptorClassKinds[ClassKind.ANNOTATION_CLASS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            descriptorClassKinds[ClassKind.OBJECT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // Case numbers are bound to names, not declaration order. Reordering ProtoBuf.TypeParameter.Variance keeps IN at 1,
        // OUT at 2 and INV at 3, and these must match the case labels of the switches reading
        // varianceMap.
        int[] variances = new int[ProtoBuf.TypeParameter.Variance.values().length];
        try {
            variances[ProtoBuf.TypeParameter.Variance.IN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            variances[ProtoBuf.TypeParameter.Variance.OUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            variances[ProtoBuf.TypeParameter.Variance.INV.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Assigned once its three entries are set. IN, OUT and INV fill every slot only if the
        // enum has exactly these three constants.
        varianceMap = variances;
        int[] projections = new int[ProtoBuf.Type.Argument.Projection.values().length];
        try {
            projections[ProtoBuf.Type.Argument.Projection.IN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            projections[ProtoBuf.Type.Argument.Projection.OUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            projections[ProtoBuf.Type.Argument.Projection.INV.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // STAR gets 4, the one projection with no counterpart in the variance enum.
            projections[ProtoBuf.Type.Argument.Projection.STAR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        projectionMap = projections;
        int[] typeVariances = new int[Variance.values().length];
        try {
            typeVariances[Variance.IN_VARIANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeVariances[Variance.OUT_VARIANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeVariances[Variance.INVARIANT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
