package questionnaire

/** Whether the questionnaire is done in this session. */
class QuestionnaireHandler {
    var isSubmitted: Boolean = false
}
