package app.util.core;

import androidx.core.os.BundleCompat;
import androidx.fragment.app.Fragment;

import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint;

/**
 * Reads the survey point that a question fragment was created for.
 */
public final class SurveyMapper {
    private SurveyMapper() {
    }

    /** The fragment's "SURVEY_POINT" argument; throws when it is missing. */
    public static SurveyQuestionSurveyPoint toSurveyPoint(Fragment fragment) {
        SurveyQuestionSurveyPoint point = BundleCompat.getParcelable(fragment.requireArguments(), "SURVEY_POINT", SurveyQuestionSurveyPoint.class);
        if (point == null) {
            throw new IllegalStateException("SURVEY_POINT argument missing");
        }
        return point;
    }
}
