package app.survey.matrix;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.survey.points.BasePointHandler;

import com.talsano.surveys.entities.models.QuestionValidationState;
import com.talsano.surveys.entities.survey.theme.ColorScheme;
import com.talsano.surveys.infrastructure.network.SurveyAnswer;

import java.util.List;

import survey.common.AnswerCallback;
import survey.common.PointStateStore;

/**
 * A question fragment built by its point handler, with its hooks named applyColorScheme, bindViews,
 * bindContent, collectAnswers and isAnswerValid. Once the view exists, it binds the views, applies the
 * scheme and fills in the content, in that order.
 */
public abstract class QuestionFragment<T extends ColorScheme> extends Fragment {
    public AnswerCallback answerCallback;
    /** The scheme the point is drawn with; given to applyColorScheme when the view is created. */
    public T pointColorScheme;
    /** The handler that built this fragment; it passes validation states on to the point's screen. */
    public BasePointHandler pointHandler;
    private final ValidationListener validationListener = new ValidationListener();

    /** Null while no callback is attached. */
    public final ValidationListener getValidationListener() {
        return answerCallback == null ? null : validationListener;
    }

    /** Lives in the activity, so saved answers outlive this fragment. */
    public final PointStateStore answerStore() {
        return new ViewModelProvider(requireActivity()).get(PointStateStore.class);
    }

    public abstract void applyColorScheme(ColorScheme scheme);

    public abstract void bindViews(View view);

    /** Fills the bound views from the point and the restored answers. */
    public abstract void bindContent();

    public abstract List<SurveyAnswer> collectAnswers();

    public abstract boolean isAnswerValid();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        if (pointColorScheme != null) {
            applyColorScheme(pointColorScheme);
        }
        bindContent();
    }

    public final class ValidationListener {
        public void onValidationChanged(QuestionValidationState state) {
            if (answerCallback != null) {
                answerCallback.onValidationStateChanged(state);
            }
        }
    }
}
