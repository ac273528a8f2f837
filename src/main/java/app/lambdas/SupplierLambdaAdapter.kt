package app.lambdas

/**
 * A value supplied on demand (for lazy): the merged lambda dispatcher under the name the survey's
 * text fragment uses; its kind 20 is the survey point that fragment was started with (its
 * "SURVEY_POINT" argument, SurveyMapper.toSurveyPoint).
 */
typealias SupplierLambdaAdapter = app.bridge.LambdaDispatcher
