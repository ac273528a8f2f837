/*
 * A Function0 that acts on a MatrixQuestionFragment according to kind. Kind 0 ends the cached
 * row's comment editing and then refreshes validation. Kind 1 only refreshes validation. Kind 2
 * acts on the cached row's comment field only while that row is expanded and the field is
 * attached. Any other kind returns the fragment's survey point. Validation refresh passes
 * getValidationState to pointHandler and is skipped when no handler is set.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.survey.points.BasePointHandler;
import kotlin.Unit;
import app.support.SurveyPoints;

import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint;
import com.talsano.surveys.widgets.MicroTalsanoCommentField;

/**
 * Callbacks into MatrixQuestionFragment, chosen by kind. Kinds 0 to 2 return Unit.INSTANCE;
 * any other kind returns the fragment's survey point.
 */
public final class SurveyCallback extends Lambda implements Function0 {
    public final int kind;
    public final MatrixQuestionFragment surveyFragment;

    public SurveyCallback(MatrixQuestionFragment surveyFragment, int kind) {
        super(0);
        this.kind = kind;
        this.surveyFragment = surveyFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MatrixQuestionFragment matrixQuestionFragment = this.surveyFragment;
                ChoiceItem choiceItem = matrixQuestionFragment.answerCache;
                if (choiceItem != null) {
                    MicroTalsanoCommentField findCommentField = matrixQuestionFragment.findCommentField(choiceItem);
                    if (findCommentField != null) {
                        findCommentField.c();
                        // The cache is cleared only when a comment field was found, so an
                        // unresolved row stays cached for a later call.
                        matrixQuestionFragment.answerCache = null;
                    }
                }
                // Runs whether or not a comment field was found.
                BasePointHandler basePointHandler = matrixQuestionFragment.pointHandler;
                if (basePointHandler != null) {
                    basePointHandler.updateValidation(matrixQuestionFragment.getValidationState());
                }
                return Unit.INSTANCE;
            case 1:
                MatrixQuestionFragment matrixQuestionFragment2 = this.surveyFragment;
                BasePointHandler basePointHandler2 = matrixQuestionFragment2.pointHandler;
                if (basePointHandler2 != null) {
                    basePointHandler2.updateValidation(matrixQuestionFragment2.getValidationState());
                }
                return Unit.INSTANCE;
            case 2:
                MatrixQuestionFragment matrixQuestionFragment3 = this.surveyFragment;
                ChoiceItem choiceItem2 = matrixQuestionFragment3.answerCache;
                if (choiceItem2 != null) {
                    MicroTalsanoCommentField findCommentField2 = matrixQuestionFragment3.findCommentField(choiceItem2);
                    // After a collapse, the rebind removes the option views, so a field from an
                    // earlier bind fails isAttachedToWindow and is skipped.
                    if (findCommentField2 != null && choiceItem2.expanded && findCommentField2.isAttachedToWindow()) {
                        findCommentField2.d();
                    }
                }
                return Unit.INSTANCE;
            default:
                // Only this kind returns something other than Unit.
                return (SurveyQuestionSurveyPoint) SurveyPoints.from(this.surveyFragment);
        }
    }
}
