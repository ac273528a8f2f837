package ids

import java.util.concurrent.atomic.AtomicInteger

/** Hands out increasing ids from [start]; DispatchLambda kind 10 takes the next one. */
class IdGenerator(start: Int = 0) {
    @JvmField
    val counter: Any = AtomicInteger(start)

    fun next(): Int = (counter as AtomicInteger).getAndIncrement()
}
