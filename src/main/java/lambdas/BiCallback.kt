package lambdas

import analysis.AnalysisHandler
import analysis.SkipAnalysisChecker
import partner.StartSessionRepository

/**
 * Two captured values and one case: 10 the analysis result reaches the handler, 14 a submitted
 * MFA goes to the callback, 15 a started session hands the questionnaire flag on, 22 the flag
 * reaches the caller's callback.
 */
class BiCallback(val first: Any?, val second: Any?, val id: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (id) {
            10 -> {
                val checker = first as SkipAnalysisChecker
                val passed = value == true
                checker.isPassed = passed
                (second as AnalysisHandler).isChecking.setValue(false)
                second.analysisPassed.setValue(passed)
            }
            14 -> (second as (Any?) -> Any?).invoke(value)
            15 -> {
                val repository = first as StartSessionRepository
                repository.onSessionStarted()
                (second as (Any?) -> Any?).invoke(repository.flowState.partnerInfo.isQuestionnaireRequired)
            }
            else -> (first as (Boolean) -> Unit).invoke(value == true)
        }
        return Unit
    }
}
