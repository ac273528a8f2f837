package app.outcome

/**
 * The backend answered the liveness enrollment; response says whether the face scan was
 * accepted (its success flag may be false or missing). The same outcome that
 * questionnaire.ActionHandler kind 6 reads as app.enrollment.EnrollmentSucceeded.
 */
typealias SuccessOutcome = app.enrollment.EnrollmentSucceeded
