package coroutine.internal;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The instance of this class describes internal state of the coroutine.
 */
public enum CoroutineState {

    COROUTINE_SUSPENDED,

    UNDECIDED,

    RESUMED;

    /**
     * Built once from values(), so entry order matches the declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
