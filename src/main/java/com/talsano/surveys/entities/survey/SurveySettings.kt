package com.talsano.surveys.entities.survey

/** A survey's display settings: whether its header shows the progress bar and whether its footer is hidden. */
class SurveySettings(
    val showProgressBar: Boolean,
    val hideFooter: Boolean,
    /** Whether its points show a back button beside submit. */
    val hasNavigationButtons: Boolean = false,
)
