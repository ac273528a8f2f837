/*
 * Three levels, with an entries list built once from values() in declaration order.
 */
package diagnostics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Severity {
    WARNING,
    ERROR,
    HIDDEN;
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    
    private Severity() {
    }
}
