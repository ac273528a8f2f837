package results

import java.util.Locale

/** Turns a result status constant (e.g. "APPROVED") into the words shown on the results screen. */
class ResultsFormatter {
    fun format(status: String?): String {
        if (status.isNullOrEmpty()) return ""
        val words = status.lowercase(Locale.ROOT).replace('_', ' ')
        return words.replaceFirstChar { it.titlecase(Locale.ROOT) }
    }
}
