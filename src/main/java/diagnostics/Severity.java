package diagnostics;

import enums.EnumEntries;
import enums.EnumEntryList;

public enum Severity {
    WARNING,
    ERROR,
    HIDDEN;
    
    /**
     * Built once from values(), in ordinal order as EnumEntryList requires.
     */
    private static final EnumEntries $ENTRIES = new EnumEntryList(values());
    
    private Severity() {
    }
}
