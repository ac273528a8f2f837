package stepresults

import app.results.model.ResultStep
import mapping.StepsResult

/** Rows built from the document steps the user went through. */
class StepsLoaded(override val steps: List<ResultStep>) : StepsResult()
