/*
 * Lookup table for switching on Record.Operation: NONE, INTERNAL_TO_CLASS_ID and DESC_TO_CLASS_ID
 * get 1, 2 and 3, and any other ordinal stays 0.
 */
package deserialization.jvm;

public abstract class NameResolverSwitchMap {
    // Maps each operation constant's ordinal to its case index.
    public static final int[] $SwitchMap$Se$h_2;

    static {
        int[] values = new int[kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf.StringTableTypes.Record.Operation.values().length];
        try {
            // Each entry is set in its own try, so a constant absent at run time leaves its slot 0
            // instead of failing class initialization.
            values[kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf.StringTableTypes.Record.Operation.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            values[kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf.StringTableTypes.Record.Operation.INTERNAL_TO_CLASS_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            values[kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf.StringTableTypes.Record.Operation.DESC_TO_CLASS_ID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$Se$h_2 = values;
    }
}
