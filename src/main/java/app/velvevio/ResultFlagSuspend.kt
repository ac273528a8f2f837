@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.velvevio

import androidx.datastore.preferences.core.MutablePreferences as FlagState

suspend fun resultFlagSuspend(
    value: FlagState,
    block: suspend (FlagState) -> FlagState
): FlagState {

    val result = block(value)

    // Freeze the returned state once the block is done with it
    result.freeze()

    return result
}
