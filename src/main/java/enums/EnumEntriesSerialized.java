/*
 * Serialized form of an enum entries list that stores only the enum's class. readResolve rebuilds
 * the list from that class's current constants, so the order comes from the runtime enum, not the
 * saved data.
 */
package enums;

import java.io.Serializable;

public final class EnumEntriesSerialized implements Serializable {
    private static final long serialVersionUID = 0;
    public final Class elementType;

    public EnumEntriesSerialized(Enum[] enumArr) {
        this.elementType = enumArr.getClass().getComponentType();
    }

    private final Object readResolve() {
        Enum[] enumArr = (Enum[]) this.elementType.getEnumConstants();
        return new EnumEntryList(enumArr);
    }
}
