@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.velvevio

import androidx.datastore.preferences.core.MutablePreferences as FlagState
import java.util.LinkedHashMap

suspend fun copyMapSuspend(
    value: FlagState,
    block: suspend (FlagState) -> Unit
): FlagState {

    // The block works on a mutable copy, the given state stays untouched
    val map = value.asMap()
    // The copy keeps the source's iteration order and shares its value objects.
    val copy = LinkedHashMap(map)

    val out = FlagState(copy, false)

    block(out)

    return out
}
