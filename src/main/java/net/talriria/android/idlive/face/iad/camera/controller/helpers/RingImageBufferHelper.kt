/*
 * Sizes ring buffers of Selfie frames from an fps range, appends frames and drops the oldest when
 * full, and picks frame pairs by their compressionTimestamp. Every method locks on the buffer
 * instance itself, so writers (putImage) and readers share that lock and never see a half-updated
 * buffer. getImagesWithOffset treats the last element as the newest, which holds because putImage
 * only appends at the end.
 */
package net.talriria.android.idlive.face.iad.camera.controller.helpers

import android.util.Log
import android.util.Range

import net.talriria.android.idlive.face.camera.detection.images.Selfie
import net.talriria.android.idlive.face.common.collections.RingBuffer

object RingImageBufferHelper {

    private val TAG = RingImageBufferHelper::class.simpleName

    private const val OFFSET_BETWEEN_IMAGES_MS = 1000L
    private const val MAX_EXCESS_OFFSET_MS = 1000L

    fun createRingBuffer(availableFps: Range<Int>?, wishedFps: Range<Int>): RingBuffer<Selfie> {
        val imageBuffer: RingBuffer<Selfie> =
            if (availableFps != null) {
                // Capacity is one and a half times the upper fps plus one, truncated, e.g. an
                // upper bound of 30 gives 46.
                RingBuffer(((availableFps.upper + 1f) * 1.5).toInt())
            } else {
                Log.e(TAG, "Available FPS range is null")
                // Fallback capacity drops the +1, e.g. a wished upper bound of 30 gives 45.
                RingBuffer(((wishedFps.upper * 1.5).toInt()))
            }
        return imageBuffer
    }

    /**
     * The default offset is 2000 ms; both window ends are inclusive, so secondImage itself counts
     * if it sits in the buffer.
     */
    fun isThereImageWithOffsetLessThen(
        secondImage: Selfie,
        ringBuffer: RingBuffer<Selfie>,
        offset: Long = OFFSET_BETWEEN_IMAGES_MS * 2,
    ): Boolean =
        synchronized(ringBuffer) {
            when {
                ringBuffer.isNotEmpty() -> {
                    val secondImageDeviceTimestamp = secondImage.image.compressionTimestamp
                    // E.g. a timestamp of 10_000 with the default offset accepts frames from 8_000
                    // through 10_000.
                    val lower = secondImageDeviceTimestamp - offset
                    ringBuffer.any { it.image.compressionTimestamp.let { timestamp -> lower <= timestamp && timestamp <= secondImageDeviceTimestamp } }
                }
                else -> false
            }
        }

    fun getImagesWithOffset(ringBuffer: RingBuffer<Selfie>): Pair<Selfie, Selfie>? {
        return synchronized(ringBuffer) {
            // Returning from inside the inline synchronized block leaves the whole function with
            // null and still releases the lock.
            if (ringBuffer.size() < 2) {
                return null
            }
            val secondImage = ringBuffer.last()

            // Null when no frame falls in the 1 to 2 second window before the newest frame.
            val firstImage = getImageWithOffset(secondImage, ringBuffer) ?: return null
            Pair(firstImage, secondImage)
        }
    }

    // Latest image taken between OFFSET_BETWEEN_IMAGES_MS and
    // OFFSET_BETWEEN_IMAGES_MS + MAX_EXCESS_OFFSET_MS before secondImage.
    fun getImageWithOffset(secondImage: Selfie, ringBuffer: RingBuffer<Selfie>): Selfie? =
        synchronized(ringBuffer) {
            if (ringBuffer.isNotEmpty()) {
                val secondImageDeviceTimestamp = secondImage.image.compressionTimestamp

                val imagesLessLowerBoundStream = ringBuffer.filter { it.image.compressionTimestamp <= (secondImageDeviceTimestamp - OFFSET_BETWEEN_IMAGES_MS) }
                val imagesWithOffset =
                    imagesLessLowerBoundStream.filter {
                        it.image.compressionTimestamp >= (
                                secondImageDeviceTimestamp - (OFFSET_BETWEEN_IMAGES_MS + MAX_EXCESS_OFFSET_MS)
                                )
                    }
                // E.g. secondImage at 10_000 and frames at 8_500, 8_900 and 9_200: the window is
                // 8_000..9_000, so 8_900 is returned; ties give the first match.
                imagesWithOffset.maxByOrNull { it.image.compressionTimestamp }
            } else {
                null
            }
        }

    fun <T> putImage(ringBuffer: RingBuffer<T>, image: T) {
        synchronized(ringBuffer) {
            // Removes exactly the oldest element, so the size stays at capacity after the add.
            if (ringBuffer.isFull) {
                ringBuffer.removeFirst(1)
            }
            ringBuffer.add(image)
        }
    }
}
