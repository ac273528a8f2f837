package utils

import scanning.DetectedCode

/** Turns a detected code into the map that the scanner sends to the Dart side. */
object Converters {
    @JvmStatic
    fun toResult(code: DetectedCode): Map<String, Any?> = mapOf(
        "corners" to code.cornerPoints?.map { mapOf("x" to it.x.toDouble(), "y" to it.y.toDouble()) },
        "format" to code.source.format(),
        "rawBytes" to code.source.rawBytes(),
        "rawValue" to code.source.rawValue(),
    )
}
