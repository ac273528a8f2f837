package skipanalysis

import analysis.AnalysisHandler
import analysis.DocumentSelectionChecker
import analysis.SkipAnalysisChecker

/** The steps of the delayed analysis check (0 map to passed, 1 keep, 2 mark checked, 3 filter, 4 error). */
class SkipAnalysisCallback(val checker: SkipAnalysisChecker, val id: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (id) {
            0 -> value as? Boolean ?: (value != null)
            1 -> {
                checker.lastResult = value
                Unit
            }
            2 -> {
                checker.isPassed = value == true
                Unit
            }
            3 -> value == true || value is Unit
            else -> {
                checker.errors.postValue(value as Throwable)
                Unit
            }
        }
    }
}

/** The document-selection skip: 0 passes a ready session on, 1 notes that it is ready. */
class DocumentSelectionCallback(val checker: DocumentSelectionChecker, val id: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (id) {
            0 -> value == true
            else -> {
                checker.isSessionReady = true
                Unit
            }
        }
    }
}

/** The handler's side of the checks: 0 analysis seen, 1 subscribed, 2 skipped, 3 failed. */
class AnalysisHandlerCallback(val handler: AnalysisHandler, val id: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (id) {
            0 -> handler.isChecking.postValue(true)
            1 -> handler.isChecking.setValue(true)
            2 -> {
                handler.isChecking.setValue(false)
                handler.documentSelectionSkipped.setValue(true)
            }
            else -> {
                handler.isChecking.setValue(false)
                handler.errors.setValue(value as Throwable)
            }
        }
        return Unit
    }
}
