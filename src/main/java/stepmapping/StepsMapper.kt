package stepmapping

import app.results.model.ResultStep
import com.gallaza.gallazaSdk.identificationresults.presentation.state.IdentificationResultsStepStateEnum
import model.StepFlow
import stepresults.StepsLoaded
import steps.TextMessage
import java.util.Locale

/**
 * Builds the results screen's rows from a flow: one row per step, in the flow's order, each still
 * loading, with no icon yet and the step's name as its title (e.g. "FRONT" shows as "Front").
 */
object StepsMapper {
    @JvmStatic
    fun mapSteps(flow: StepFlow, locale: Locale): StepsLoaded {
        val rows = ArrayList<ResultStep>()
        for (step in flow.steps) {
            val title = step.stepName().replace('_', ' ').lowercase(locale)
                .replaceFirstChar { it.titlecase(locale) }
            rows.add(ResultStep(step, IdentificationResultsStepStateEnum.LOADING, 0, TextMessage(title)))
        }
        return StepsLoaded(rows)
    }
}
