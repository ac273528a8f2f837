package mapping

import app.results.model.ResultStep

/** The results screen's rows built from a flow's steps (stepresults.StepsLoaded or StepsFallback). */
abstract class StepsResult {
    abstract val steps: List<ResultStep>
}
