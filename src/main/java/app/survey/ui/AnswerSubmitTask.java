/*
 * Handles a tap on a point answer: execute marks the answer selected on the adapter, then works
 * through the adapter's selectedView, which must be a CommentFragment. When comments are enabled
 * it first starts ShowCommentJob. It then reports the fragment's validation state and finally
 * passes the built SurveyAnswer to onAnswerSelected. When no view is selected, only the selection
 * happens.
 */
package app.survey.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer;
import com.talsano.surveys.infrastructure.network.SurveyAnswer;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import microcsat.AnswerClickListener;

import survey.common.Task;

public final class AnswerSubmitTask extends Task {
    public final QuestionPointAnswer answer;
    public final SurveyAnswerAdapter presenter;

    public AnswerSubmitTask(SurveyAnswerAdapter surveyAnswerAdapter, QuestionPointAnswer questionPointAnswer) {
        this.presenter = surveyAnswerAdapter;
        this.answer = questionPointAnswer;
    }

    @Override
    public final void execute() {
        SurveyAnswerAdapter surveyAnswerAdapter = this.presenter;
        QuestionPointAnswer questionPointAnswer = this.answer;
        surveyAnswerAdapter.selectAnswer(questionPointAnswer);
        AnswerClickListener listener = (AnswerClickListener) surveyAnswerAdapter.selectedView;
        if (listener != null) {
            CommentFragment commentFragment = (CommentFragment) listener;
            if (commentFragment.isCommentEnabled()) {
                // The job runs in the view lifecycle's scope, so it is cancelled when the
                // fragment's view is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(commentFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowCommentJob(commentFragment, null));
            }
            commentFragment.answerCallback.onValidationStateChanged(commentFragment.getValidationState());
            SurveyAnswer surveyAnswer = commentFragment.createAnswer(questionPointAnswer);
            // The flag is true only when comments are disabled, which is the same condition that
            // skipped the comment job above.
            commentFragment.answerCallback.onAnswerSelected(surveyAnswer, !commentFragment.isCommentEnabled());
        }
    }
}
