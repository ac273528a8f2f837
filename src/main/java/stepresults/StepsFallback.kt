package stepresults

import app.results.model.ResultStep
import mapping.StepsResult

/** Rows built from the default steps, used when no document steps were selected. */
class StepsFallback(override val steps: List<ResultStep>) : StepsResult()
