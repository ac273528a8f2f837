package facetecstate

/** Where the FaceTec liveness session is, as posted to the view model's faceTecStatus. */
enum class FaceTecProgress {
    STARTED,
    FINISHED,
}
