package app.survey.comment;

import app.lambda.Lambda0;

/**
 * Holds the callback run when a survey answer changes; a null callback means no one listens.
 */
public class SurveyAnswerHolder {
    public Lambda0 callback;

    public SurveyAnswerHolder(Lambda0 callback) {
        this.callback = callback;
    }
}
