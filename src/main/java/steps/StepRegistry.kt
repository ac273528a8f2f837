package steps

import android.util.Base64
import java.io.File
import java.io.IOException

/** The step names whose captures are stored; each name is kept once, in the order registered. */
class StepRegistry {
    val stepNames: MutableSet<String> = LinkedHashSet()

    fun register(stepName: String) {
        stepNames.add(stepName)
    }

    /**
     * The stored [document]'s bytes in Base64, ready for upload; null when there is no document or
     * it cannot be read.
     */
    fun encode(document: File?): String? {
        if (document == null || !document.isFile) return null
        return try {
            Base64.encodeToString(document.readBytes(), Base64.NO_WRAP)
        } catch (e: IOException) {
            null
        }
    }
}
