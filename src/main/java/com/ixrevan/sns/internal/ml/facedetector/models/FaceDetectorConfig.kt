/*
 * Immutable face-detector settings with defaults: thread count, input size, score and overlap
 * thresholds, scaling values and anchor layout lists, where strides and anchor sizes default to
 * empty.
 */
package com.ixrevan.sns.internal.ml.facedetector.models

internal class FaceDetectorConfig(
    val threadCount: Int = 4,
    val scaleFactor: Double = 0.1484375,
    val minFaceScale: Double = 0.75,
    val inputWidth: Int = 128,
    val inputHeight: Int = 128,
    val scoreThreshold: Double = 0.5,
    val iouThreshold: Double = 0.5,
    val confidenceScale: Double = 1.0,
    val strides: List<Int> = emptyList(),
    val anchorSizes: List<Int> = emptyList(),
    val featureMapSizes: List<Int> = listOf(8, 16, 16, 16),
    val anchorScales: List<Double> = listOf(1.0),
    val useNms: Boolean = true,
    val useLandmarks: Boolean = false,
)
