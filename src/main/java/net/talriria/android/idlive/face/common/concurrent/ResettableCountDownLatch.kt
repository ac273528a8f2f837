/*
 * Count-down latch that can be reused: callers count down and await on the current latch, and once
 * it reaches zero resetIfCountZero swaps in a fresh latch with the original count.
 */
package net.talriria.android.idlive.face.common.concurrent

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import net.talriria.android.idlive.face.common.annotaions.InternalNonStableClass

@InternalNonStableClass
class ResettableCountDownLatch(private val initialCount: Int) {

    /**
     * Volatile so every call sees a latch swapped in by a reset on another thread.
     */
    @Volatile
    private var countDownLatch = CountDownLatch(initialCount)

    @Throws(InterruptedException::class)
    fun await() {
        countDownLatch.await()
    }

    fun countDown() {
        countDownLatch.countDown()
    }

    fun getCount(): Long {
        return countDownLatch.count
    }

    fun resetIfCountZero() {
        synchronized(this) {
            if (countDownLatch.count == 0L) {
                countDownLatch = CountDownLatch(initialCount)
            }
        }
    }

    @Throws(InterruptedException::class)
    fun await(timeout: Long, unit: TimeUnit): Boolean {
        return countDownLatch.await(timeout, unit)
    }
}
