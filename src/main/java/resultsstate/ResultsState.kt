package resultsstate

/** The results screen's photos by step and how many of them are uploaded. */
class ResultsState(val photoStates: MutableMap<String, Any?>, var uploadedCount: Int)
