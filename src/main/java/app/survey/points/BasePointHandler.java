package app.survey.points;

import androidx.fragment.app.Fragment;

import app.survey.theme2.ThemeConfig;

import com.talsano.surveys.entities.models.QuestionValidationState;
import com.talsano.surveys.entities.survey.questions.SurveyPoint;

import java.util.List;

import survey.common.AnswerCallback;
import survey.point.PointContext;

/**
 * Pairs a survey point with its question fragment: builds the fragment, passes on the validation states
 * the fragment reports, and turns the point's answers into the point they lead to.
 */
public abstract class BasePointHandler {
    public final SurveyPoint point;
    public final PointContext context;
    public final ThemeConfig theme;
    /** The screen the point shows in; it hears each validation state. */
    public AnswerCallback validationCallback;

    public BasePointHandler(SurveyPoint point, PointContext context) {
        this.point = point;
        this.context = context;
        this.theme = context.getTheme();
    }

    public abstract PointOptions createSettings();

    public abstract Fragment createFragment();

    /** The answers' result: the point they lead to (null: the next in order). */
    public abstract PointResult findNextStep(List answers);

    public final void updateValidation(QuestionValidationState state) {
        if (validationCallback != null) {
            validationCallback.onValidationStateChanged(state);
        }
    }
}
