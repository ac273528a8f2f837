/*
 * Builds int tables at class initialization, indexed by enum ordinal, that give each named
 * constant a fixed case number starting at 1. A switch can then depend on names instead of
 * declaration order. Each table is sized from values().length, so every ordinal is a valid index,
 * and any constant left unassigned keeps Java's default of 0.
 */
package app.sdk.mappings;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Visibility;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.MemberKind;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

/**
 * Ordinal lookup tables used by switches over member kinds and visibilities.
 */
public abstract class CallableMappings {
    /**
     * Indexed by MemberKind ordinal: DECLARATION 1, FAKE_OVERRIDE 2, DELEGATION 3, SYNTHESIZED 4.
     */
    public static final int[] memberKindMap;
    /**
     * Indexed by Visibility ordinal, from INTERNAL 1 to LOCAL 6. For example, whatever ordinal
     * PUBLIC has, the slot at that index holds 5.
     */
    public static final int[] visibilityMap;

    static {
        int[] memberKinds = new int[MemberKind.values().length];
        try {
            // If a constant is missing at run time, this line throws NoSuchFieldError. Catching it
            // leaves that slot at 0, and the remaining entries and the class still load.
            memberKinds[MemberKind.DECLARATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            memberKinds[MemberKind.FAKE_OVERRIDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            memberKinds[MemberKind.DELEGATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            memberKinds[MemberKind.SYNTHESIZED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        memberKindMap = memberKinds;
        int[] descriptorKinds = new int[CallableMemberDescriptor.Kind.values().length];
        try {
            descriptorKinds[CallableMemberDescriptor.Kind.DECLARATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            descriptorKinds[CallableMemberDescriptor.Kind.FAKE_OVERRIDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            descriptorKinds[CallableMemberDescriptor.Kind.DELEGATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            descriptorKinds[CallableMemberDescriptor.Kind.SYNTHESIZED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        int[] visibilities = new int[Visibility.values().length];
        try {
            visibilities[Visibility.INTERNAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            visibilities[Visibility.PRIVATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            visibilities[Visibility.PRIVATE_TO_THIS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            visibilities[Visibility.PROTECTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            visibilities[Visibility.PUBLIC.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            visibilities[Visibility.LOCAL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        visibilityMap = visibilities;
    }
}
