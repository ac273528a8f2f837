package uploadprogress

/** The results screen's upload progress (photos by step, uploaded count): the results state under the activity's name. */
typealias UploadProgress = resultsstate.ResultsState
