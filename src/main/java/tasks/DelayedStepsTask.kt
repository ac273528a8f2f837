package tasks

/** The results screen's name for the delayed list update after a refresh. */
typealias DelayedStepsTask = app.dialogs.ResultsStepsRunnable
