package app.velvevio

suspend fun resultFlagSuspend(
    value: FlagState,
    block: suspend (FlagState) -> FlagState
): FlagState {

    val result = block(value)

    // Freeze the returned state once the block is done with it
    result.frozen.flag.set(true)

    return result
}
