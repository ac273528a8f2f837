package app.workspace

import survey.SurveyManager

/**
 * One load of the survey workspace: the API it comes from (a TalsanoApi), the dispatcher it is
 * applied on, the error reporter failures go to, and the SDK state it is applied to.
 */
class WorkspaceSession(
    @JvmField val api: Any?,
    @JvmField val resultDispatcher: Any?,
    @JvmField val errorHandler: Any?,
    @JvmField val manager: SurveyManager,
)
