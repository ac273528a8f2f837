/*
 * Handles a matrix question in a survey flow: it builds the question screen from the point's text
 * and the survey messages, and after answering picks where to go next from the point's logic
 * rules. The point must be a SurveyQuestionSurveyPoint whose settings are
 * SurveyPointMatrixSettings, since both methods cast to those types. The next step is the goTo of
 * the first rule, in sorted order, that the answers satisfy.
 */
package app.survey.matrix;

import app.order.PointLogicOrder;

import app.ui2.MatrixQuestionFragment;

import kotlin.collections.CollectionsKt;

import android.os.Bundle;

import app.capture.TaggedDispatcher;
import app.survey.theme2.ThemeConfig;
import app.survey.mappings.ThemeSwitchMaps;

import com.talsano.surveys.entities.models.MatrixAnswer;
import com.talsano.surveys.entities.survey.SurveyMessages;
import com.talsano.surveys.entities.survey.questions.SurveyPoint;
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint;
import com.talsano.surveys.entities.survey.questions.question.matrix.SurveyPointMatrixSettings;
import com.talsano.surveys.entities.survey.surveyLogic.matrix.SurveyPointMatrixLogic;
import com.talsano.surveys.entities.survey.surveyLogic.matrix.SurveyPointMatrixLogicExtensionsKt;
import com.talsano.surveys.entities.survey.theme.ThemeType;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.survey.points.BasePointHandler;
import survey.point.PointContext;
import androidx.fragment.app.Fragment;
import app.survey.points.PointOptions;
import app.survey.points.PointResult;

public final class MatrixSurveyPoint extends BasePointHandler {

    public MatrixSurveyPoint(SurveyPoint point, PointContext context) {
        super(point, context);
    }

    @Override
    public PointOptions createSettings() {
        return new PointOptions(true);
    }

    @Override
    public Fragment createFragment() {
        PointContext pointContext = this.context;
        TaggedDispatcher taggedDispatcher = pointContext.taggedDispatcher;
        SurveyQuestionSurveyPoint surveyQuestionSurveyPoint = (SurveyQuestionSurveyPoint) this.point;
        // Introduction and title pass through applyReplacements, and a null result from either
        // becomes an empty string, so the bundle never holds null text.
        String introduction = taggedDispatcher.applyReplacements(surveyQuestionSurveyPoint.getIntroduction());
        if (introduction == null) {
            introduction = "";
        }
        String title = surveyQuestionSurveyPoint.getTitle();
        String titleText = pointContext.taggedDispatcher.applyReplacements(title);
        if (titleText == null) {
            titleText = "";
        }
        SurveyMessages messages = pointContext.getMessages();
        ThemeConfig theme = this.theme;
        ThemeType themeType = (ThemeType) theme.type;
        // Only the first theme type of the switch map supports matrix questions
        int themeCase = themeType != null ? ThemeSwitchMaps.$SwitchMap$com$talsano$surveys$entities$survey$theme$ThemeType[themeType.ordinal()] : -1;
        if (themeCase != 1) {
            throw new IllegalArgumentException("No support for this question type in current theme: " + (ThemeType) theme.type);
        }
        String answerRequiredText = messages.getAnswerRequiredText();
        // Missing message texts likewise fall back to empty strings.
        String answerRequiredLabel = answerRequiredText == null ? "" : answerRequiredText;
        String inputTextPlaceholder = messages.getInputTextPlaceholder();
        String commentHint = inputTextPlaceholder != null ? inputTextPlaceholder : "";
        MatrixQuestionFragment matrixQuestionFragment = new MatrixQuestionFragment();
        Bundle bundle = new Bundle();
        // These string keys are the names under which the fragment receives its arguments.
        bundle.putParcelable("SURVEY_POINT", surveyQuestionSurveyPoint);
        bundle.putString("INTRODUCTION", introduction);
        bundle.putString("TITLE", titleText);
        bundle.putString("ANSWER_REQUIRED_LABEL", answerRequiredLabel);
        bundle.putString("COMMENT_HINT", commentHint);
        matrixQuestionFragment.setArguments(bundle);
        return matrixQuestionFragment;
    }

    @Override
    public PointResult findNextStep(List answers) {
        // An empty list is rejected before any rule is examined.
        if (answers.isEmpty()) {
            throw new IllegalArgumentException("The answers list must contain at least one item, even if it's an empty answer.");
        }
        Object obj;
        // Raw answers are converted into a map that each rule's isSatisfiedBy check reads.
        Map fromRawAnswers = MatrixAnswer.Companion.fromRawAnswers_yWLOJ_k(answers);
        SurveyPoint point = this.point;
        List<SurveyPointMatrixLogic> logic = ((SurveyPointMatrixSettings) ((SurveyQuestionSurveyPoint) point).getSettings()).getLogic();
        // Rules are tried in the order PointLogicOrder imposes and the loop stops at the first
        // match, so if sorted rules A then B both match, A's goTo is used even when B was listed
        // first in the settings.
        Iterator it = CollectionsKt.sortedWith(logic, new PointLogicOrder(11)).iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (SurveyPointMatrixLogicExtensionsKt.isSatisfiedBy_AGWYiuQ((SurveyPointMatrixLogic) obj, fromRawAnswers)) {
                break;
            }
        }
        // With no matching rule the goTo is null; the result also carries the raw answers and the
        // point's id.
        SurveyPointMatrixLogic surveyPointMatrixLogic = (SurveyPointMatrixLogic) obj;
        return new PointResult(answers, surveyPointMatrixLogic != null ? Long.valueOf(surveyPointMatrixLogic.getGoTo()) : null, ((SurveyQuestionSurveyPoint) point).getId());
    }
}
