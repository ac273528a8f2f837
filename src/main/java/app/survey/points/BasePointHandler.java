package app.survey.points;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.survey.theme2.ThemeConfig;

import base.BaseSurveyFragment;

import com.talsano.surveys.entities.models.QuestionValidationState;
import com.talsano.surveys.entities.survey.SurveyMessages;
import com.talsano.surveys.entities.survey.questions.SurveyPoint;
import com.talsano.surveys.entities.survey.theme.MicroColorScheme;
import com.talsano.surveys.infrastructure.network.SurveyAnswer;

import java.lang.ref.WeakReference;
import java.util.List;

import survey.common.AnswerCallback;
import survey.common.QuestionFragmentCore;
import survey.point.PointContext;
import survey.point.PointFragment;
import survey.submit.MicroSubmitFragment;
import survey.submit.SubmitFragmentConfig;

/**
 * Pairs a survey point with its question fragment: puts the fragment and the point's submit fragment on the
 * point's card, hears the validation states and answers the fragment reports (passing the states on to the
 * submit buttons), and turns the point's answers into the point they lead to.
 */
public abstract class BasePointHandler implements AnswerCallback {
    /** The card's containers of the question fragment and of the submit buttons. */
    private static final int QUESTION_CONTAINER = 2131362145;

    public final SurveyPoint point;
    public final PointContext context;
    public final ThemeConfig theme;
    public final PresenterComponents presenterComponents;
    /** The card's layout options, made once when the card first asks (getOptions). */
    public PointOptions options;
    /** The colours the card and its fragments are drawn in. */
    public MicroColorScheme colorScheme;
    /** The question fragment on the card, as the submit action reads it. */
    public WeakReference<PointFragment> fragmentRef = new WeakReference<>(null);
    private PointFragment pointFragment;
    private Fragment questionFragment;
    private BaseSurveyFragment<?> submitFragment;
    /** The last validation state and answer the question fragment reported. */
    public QuestionValidationState validation;
    public SurveyAnswer lastAnswer;

    public BasePointHandler(SurveyPoint point, PointContext context) {
        this.point = point;
        this.context = context;
        this.theme = context.getTheme();
        this.presenterComponents = new PresenterComponents(context.getMessages());
    }

    public abstract PointOptions createSettings();

    public abstract Fragment createFragment();

    /** The answers' result: the point they lead to (null: the next in order). */
    public abstract PointResult findNextStep(List answers);

    public final PointOptions getOptions() {
        if (options == null) {
            options = createSettings();
        }
        return options;
    }

    /** Builds the point's question fragment and submit fragment, drawn in the card's colours. */
    public void configureUI(Fragment card) {
        questionFragment = createFragment();
        if (questionFragment instanceof QuestionFragmentCore) {
            ((QuestionFragmentCore<MicroColorScheme>) questionFragment).colorScheme = colorScheme;
        } else if (questionFragment instanceof question.QuestionFragment) {
            ((question.QuestionFragment<MicroColorScheme>) questionFragment).pointColorScheme = colorScheme;
        } else if (questionFragment instanceof app.survey.matrix.QuestionFragment) {
            ((app.survey.matrix.QuestionFragment<MicroColorScheme>) questionFragment).pointColorScheme = colorScheme;
            ((app.survey.matrix.QuestionFragment<?>) questionFragment).pointHandler = this;
        }
        pointFragment = new PointFragment(questionFragment, this);
        fragmentRef = new WeakReference<>(pointFragment);
        MicroSubmitFragment submit = new MicroSubmitFragment();
        Bundle arguments = new Bundle();
        boolean first = context.history.size() <= 1;
        arguments.putParcelable("config", new SubmitFragmentConfig(point, context.hasNavigationButtons(), context.getMessages(), false, context.goingBack, first));
        submit.setArguments(arguments);
        submit.presenter = this;
        submitFragment = submit;
    }

    /** Has the question fragment report to this handler, and shows both fragments on the card. */
    public void setupListeners(Fragment card) {
        if (questionFragment instanceof QuestionFragmentCore) {
            ((QuestionFragmentCore<?>) questionFragment).answerCallback = this;
        } else if (questionFragment instanceof question.QuestionFragment) {
            ((question.QuestionFragment<?>) questionFragment).answerCallback = this;
        } else if (questionFragment instanceof app.survey.matrix.QuestionFragment) {
            ((app.survey.matrix.QuestionFragment<?>) questionFragment).answerCallback = this;
        }
        card.getChildFragmentManager().beginTransaction()
                .replace(QUESTION_CONTAINER, questionFragment)
                .replace(com.talsano.surveys.R.id.talsano_submit_container, submitFragment)
                .commitNow();
    }

    /** Keeps the state and shows it on the submit buttons. */
    public final void updateValidation(QuestionValidationState state) {
        validation = state;
        if (submitFragment != null && submitFragment.getView() != null) {
            submitFragment.updateSubmitState(state);
        }
    }

    @Override
    public void onValidationStateChanged(QuestionValidationState state) {
        updateValidation(state);
    }

    @Override
    public void onAnswerSelected(SurveyAnswer answer, boolean canSubmit) {
        lastAnswer = answer;
        // A point whose submit button is hidden submits itself once its answer can go (no comment to wait for).
        if (canSubmit && validation != null && validation.getHideDefaultSubmitButton() && submitFragment != null) {
            submitFragment.onSubmitClicked();
        }
    }

    /** What the point's views read beside the point: the survey's texts. */
    public static final class PresenterComponents {
        public final SurveyMessages localization;

        public PresenterComponents(SurveyMessages localization) {
            this.localization = localization;
        }
    }
}
