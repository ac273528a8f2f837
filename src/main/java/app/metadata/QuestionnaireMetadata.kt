package app.metadata

/** What a multiple-choice answer row needs to record its answer: the question's row holder and the questionnaire's adapter. */
class QuestionnaireMetadata(@JvmField val nestedHolder: Any?, @JvmField val questionnaireAdapter: Any?)
