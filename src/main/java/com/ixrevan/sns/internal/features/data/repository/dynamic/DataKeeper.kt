/*
 * Caches one value of type T in a StateFlow of DataResult and refreshes it through the supplied
 * updater, which receives a caller parameter and the previous value. Readers call getOrThrow or
 * getAsResult, which return the cached value unless forced or empty, and otherwise go through
 * refresh. refresh lets at most one update job run at a time, so concurrent callers join that job
 * instead of starting another. update and clear write the state directly.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import com.ixrevan.sns.core.CoreLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class DataKeeper<T, P>(
    private val scope: CoroutineScope,
    private val context: CoroutineDispatcher,
    private val updater: suspend (P?, T?) -> T,
    private val tag: String
) {

    private var updateJob: Job? = null
    /**
     * Guards only the check and launch of updateJob, not the join or the direct writes in update
     * and clear.
     */
    private val mutex = Mutex()

    private val _state = MutableStateFlow<DataResult<T>>(DataResult.Empty())
    val state: StateFlow<DataResult<T>>
        get() = _state

    fun update(value: T) {
        CoreLogger.debug(tag = tag, message = "DataKeeper Update")
        _state.value = DataResult.success(value)
    }

    suspend fun getOrThrow(forceUpdate: Boolean, data: P? = null): T {
        with(_state) {
            if (!forceUpdate) {
                value.valueOrNull?.let { return it }
            }
            CoreLogger.debug(tag, "DataKeeper getOrThrow, need to refresh, force=$forceUpdate")
            refresh(data)
            // Once refresh has joined the job, first returns the state's current value at once,
            // and getOrThrow is applied to whatever result the update left.
            return first().getOrThrow()
        }
    }

    suspend fun getAsResult(forceUpdate: Boolean, data: P? = null): DataResult<T> =
        with(_state) {
            if (forceUpdate || !value.hasValue()) {
                CoreLogger.debug(tag, "DataKeeper getAsResult, need to refresh, force=$forceUpdate")
                refresh(data)
                first()
            } else {
                value
            }
        }

    suspend fun refresh(data: P? = null) {
        // A new update starts only when no job is running; otherwise the caller waits for the running one.
        mutex.withLock {
            when {
                updateJob?.isActive == true -> CoreLogger.debug(tag, "DataKeeper refresh: waiting for existing update job to finish")
                updateJob?.isCompleted == false -> CoreLogger.debug(tag, "DataKeeper refresh: waiting for existing update job to finish")
                else -> {
                    CoreLogger.debug(tag, "DataKeeper Updating ...")
                    updateJob = refreshInternal(data)
                }
            }
        }
        // Joining outside the lock lets several callers wait on the same job without queuing on
        // the mutex.
        updateJob?.join()
    }

    fun refreshInternal(data: P?): Job = scope.launch(context) {
        // Read before updater runs, so the same previous value is passed to updater and kept in
        // the error result if it throws.
        val currentValue = _state.value.valueOrNull
        try {
            val result = updater(data, currentValue)
            _state.value = DataResult.success(result)
            CoreLogger.debug(tag, "DataKeeper Updated")
        } catch (e: Throwable) {
            CoreLogger.error(tag, "DataKeeper Updating failed: ${e.message}")
            _state.value = DataResult.error(currentValue, e)
        }
    }

    suspend fun refreshIfEmpty() {
        if (!_state.value.hasValue()) {
            CoreLogger.debug(tag, "DataKeeper refreshIfEmpty, refreshing")
            refresh()
        } else {
            CoreLogger.debug(tag, "DataKeeper refreshIfEmpty, no need to refresh")
        }
    }

    fun clear() {
        CoreLogger.debug(tag, "DataKeeper Cleared")
        // A job already running is not cancelled here and can still write its result afterwards.
        _state.value = DataResult.Empty()
    }

}
