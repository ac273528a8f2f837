/*
 * Public face-detection options made only through Builder. Builder starts with minConfidence 0.5
 * and maxNumberOfFaces -1, and its setters chain. build() copies those values into a new instance
 * through init, then validates that instance and throws IllegalArgumentException on any
 * out-of-range value.
 */
package com.ixrevan.sns.internal.ml.facedetector.models

class FaceDetectorOptions private constructor(builder: Builder) {

    /**
     * The minimum confidence score for the face detection to be considered successful
     */
    val minConfidence: Float

    /**
     * The maximum number of faces that can be detected. Must be greater than 0 or -1
     */
    val maxNumberOfFaces: Int

    class Builder {

        private var minConfidence = 0.5f
        /**
         * -1 is the default and passes validation, while 0 does not.
         */
        private var maxNumberOfFaces = -1

        fun setMinConfidence(minConfidence: Float): Builder {
            this.minConfidence = minConfidence
            return this
        }

        /**
         * Private builder fields are hidden from the outer class, so the init block reads them
         * through these internal getters.
         */
        internal fun getMaxNumberOfFaces(): Int {
            return maxNumberOfFaces
        }

        internal fun getMinConfidence(): Float {
            return minConfidence
        }

        fun setMaxNumberOfFaces(maxNumberOfFaces: Int): Builder {
            this.maxNumberOfFaces = maxNumberOfFaces
            return this
        }

        /**
         * The instance is built before validation, so an invalid one is created and then dropped
         * when validate throws.
         */
        fun build(): FaceDetectorOptions {
            val options = FaceDetectorOptions(this)
            validate(options)
            return options
        }

        companion object OptionsValidator {
            private fun validate(options: FaceDetectorOptions) {
                // Accepts -1 or any positive count: -2 and 0 throw, while -1 and 3 pass.
                if (options.maxNumberOfFaces == 0 || options.maxNumberOfFaces < -1) {
                    throw IllegalArgumentException(
                        "MaxNumberOfFaces must be greater than 0 or -1, maxNumberOfFaces: ${options.maxNumberOfFaces}"
                    )
                }
                // Both bounds are inclusive, so 0 and 1 are accepted.
                if (options.minConfidence < 0 || options.minConfidence > 1) {
                    throw IllegalArgumentException("MinConfidence must be between 0 and 1")
                }
            }
        }
    }

    /**
     * Values are copied here, so later builder calls don't change an options object that is
     * already built.
     */
    init {
        this.minConfidence = builder.getMinConfidence()
        this.maxNumberOfFaces = builder.getMaxNumberOfFaces()
    }
}
