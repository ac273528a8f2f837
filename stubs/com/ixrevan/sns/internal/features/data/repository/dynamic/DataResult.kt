// Stand-in for the second identity SDK's data result (com.ixrevan.sns core, not served): no data yet, the data loaded,
// or a failed load that keeps the data held before it.
package com.ixrevan.sns.internal.features.data.repository.dynamic

sealed class DataResult<T> {
    abstract val valueOrNull: T?

    fun hasValue(): Boolean = valueOrNull != null

    abstract fun getOrThrow(): T

    class Empty<T> : DataResult<T>() {
        override val valueOrNull: T? get() = null

        override fun getOrThrow(): T = throw NoSuchElementException("No data")
    }

    class Success<T>(val value: T) : DataResult<T>() {
        override val valueOrNull: T? get() = value

        override fun getOrThrow(): T = value
    }

    class Error<T>(override val valueOrNull: T?, val error: Throwable) : DataResult<T>() {
        override fun getOrThrow(): T = throw error
    }

    companion object {
        fun <T> success(value: T): DataResult<T> = Success(value)

        fun <T> error(value: T?, error: Throwable): DataResult<T> = Error(value, error)
    }
}
