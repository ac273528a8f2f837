/*
 * Packs a dozen one-argument function references into one class: the selector fixed at
 * construction picks the branch that invoke runs. The receiver, the bound object kept by
 * FunctionReferenceImpl, is cast to the type that branch needs. Most branches save comment text on
 * a question fragment and push the new validation state to its answer callback. The others build a
 * barcode scanner client, feed an event sink, process a key event, apply a pull delta, handle an
 * answer option or pass a throwable to an error handler. A selector that does not match the
 * receiver's type fails with ClassCastException when invoke runs.
 */
package app.survey.ui;

import android.view.KeyEvent;

import androidx.compose.foundation.text.TextFieldKeyInput;
import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function1;

import app.ui.layout.NpsCommentJob;
import app.ui.layout.NpsFragment;

import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;

import com.talsano.surveys.entities.models.QuestionValidationState;
import com.talsano.surveys.entities.models.TalsanoNpsAnswerOption;
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsSurveyPoint;
import com.talsano.surveys.infrastructure.network.SurveyAnswer;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import coroutines.ErrorHandler;

import events.Event;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

import sinks.EventSink;
import sinks.impl.DefaultEventSink;

import survey.choice.ChoiceFragment;

import survey.common.AnswerCallback;

import survey.numerical.ui.NumericalQuestionFragment;

import survey.preview.ChoiceSelection;
import survey.preview.PreviewController;

import survey.question.micro.MicroQuestionFragment;

import velrabex.MicroVelraBexFragment;

public final class DelegatingFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * Values 0 to 11 pick a named case; any other value falls to the default.
     */
    public final int selector;

    /**
     * The base gets the arguments reordered as i, obj, cls, str, str2, i2. i3 stays here as the
     * selector.
     */
    public DelegatingFunction(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, obj, cls, str, str2, i2);
        this.selector = i3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                String str = (String) obj;
                CommentFragment commentFragment = (CommentFragment) this.receiver;
                // The text is stored before the state is read, so getValidationState already sees
                // the new comment; cases 3, 4, 5, 7 and 10 keep the same order.
                commentFragment.commentText = str;
                commentFragment.answerCallback.onValidationStateChanged(commentFragment.getValidationState());
                return Unit.INSTANCE;
            case 1:
                BarcodeScannerOptions options = (BarcodeScannerOptions) obj;
                // getClass throws NullPointerException on a null receiver; its result is
                // discarded.
                this.receiver.getClass();
                // Null options yield a client with the library's default settings.
                return options == null ? BarcodeScanning.getClient() : BarcodeScanning.getClient(options);
            case 2:
                Event event = (Event) obj;
                ((DefaultEventSink) ((EventSink) this.receiver)).accept(event);
                return Unit.INSTANCE;
            case 3:
                String str2 = (String) obj;
                ChoiceFragment choiceFragment = (ChoiceFragment) this.receiver;
                choiceFragment.commentText = str2;
                choiceFragment.answerCallback.onValidationStateChanged(choiceFragment.getValidationState());
                return Unit.INSTANCE;
            case 4:
                String str3 = (String) obj;
                NumericalQuestionFragment numericalQuestionFragment = (NumericalQuestionFragment) this.receiver;
                numericalQuestionFragment.commentText = str3;
                // Numerical questions compute their state with validateAnswer rather than
                // getValidationState.
                numericalQuestionFragment.answerCallback.onValidationStateChanged(numericalQuestionFragment.validateAnswer());
                return Unit.INSTANCE;
            case 5:
                String str4 = (String) obj;
                MicroQuestionFragment microQuestionFragment = (MicroQuestionFragment) this.receiver;
                microQuestionFragment.commentText = str4;
                QuestionValidationState validationState = microQuestionFragment.getValidationState();
                microQuestionFragment.answerCallback.onValidationStateChanged(validationState);
                return Unit.INSTANCE;
            case 6:
                ChoiceSelection userChoiceData = (ChoiceSelection) obj;
                PreviewController previewController = (PreviewController) this.receiver;
                previewController.getClass();
                // This branch only ever sets waitForComment, so once a choice needing a comment
                // arrives, the flag stays true for every later call through here.
                if (userChoiceData.requiresComment) {
                    previewController.waitForComment = true;
                }
                // With no callback, both notifications are skipped, but the answer is still built.
                AnswerCallback callback = previewController.answerCallback;
                if (callback != null) {
                    callback.onValidationStateChanged(previewController.getValidationState());
                }
                SurveyAnswer previewAnswer = PreviewController.createAnswer(userChoiceData);
                if (callback != null) {
                    // The flag is true only when no comment is awaited.
                    callback.onAnswerSelected(previewAnswer, !previewController.waitForComment);
                }
                return Unit.INSTANCE;
            case 7:
                String str5 = (String) obj;
                MicroVelraBexFragment microVelraBexFragment = (MicroVelraBexFragment) this.receiver;
                microVelraBexFragment.commentText = str5;
                microVelraBexFragment.answerCallback.onValidationStateChanged(microVelraBexFragment.buildValidationState());
                return Unit.INSTANCE;
            case 8:
                // Unwraps the Compose key event to the platform KeyEvent that the mangled method
                // takes.
                KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
                // process takes the inline key event, so its JVM name is mangled ("process-ZmokQxo"),
                // which Java reaches only by reflection.
                try {
                    return TextFieldKeyInput.class.getMethod("process-ZmokQxo", KeyEvent.class).invoke(this.receiver, keyEvent);
                } catch (ReflectiveOperationException e) {
                    // Any reflection failure, such as a missing method or one that throws, is
                    // rethrown unchecked.
                    throw new IllegalStateException(e);
                }
            case 9:
                // The boxed Number is unwrapped to float, and whatever onPull returns becomes the
                // function's result.
                return ((PullRefreshState) this.receiver).onPull$material(((Number) obj).floatValue());
            case 10:
                String str6 = (String) obj;
                NpsFragment npsFragment = (NpsFragment) this.receiver;
                npsFragment.commentText = str6;
                npsFragment.answerCallback.onValidationStateChanged(npsFragment.getValidationState());
                return Unit.INSTANCE;
            case 11:
                TalsanoNpsAnswerOption talsanoNpsAnswerOption = (TalsanoNpsAnswerOption) obj;
                NpsFragment npsFragment2 = (NpsFragment) this.receiver;
                // areEqual against Boolean.TRUE treats a null add-comment setting as false, so in
                // that case no comment job starts.
                if (Intrinsics.areEqual(((SurveyNpsSurveyPoint) npsFragment2.surveyPoint.getValue()).settings.getAddComment(), Boolean.TRUE)) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(npsFragment2.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NpsCommentJob(npsFragment2, null));
                }
                npsFragment2.answerCallback.onValidationStateChanged(npsFragment2.getValidationState());
                SurveyAnswer npsAnswer = npsFragment2.createAnswer(talsanoNpsAnswerOption);
                // The setting is read again here, so the flag is true only when the setting is not
                // Boolean.TRUE at this moment.
                npsFragment2.answerCallback.onAnswerSelected(npsAnswer, !Intrinsics.areEqual(((SurveyNpsSurveyPoint) npsFragment2.surveyPoint.getValue()).settings.getAddComment(), Boolean.TRUE));
                return Unit.INSTANCE;
            // Any selector outside 0 to 11 treats the argument as a Throwable and passes it to an
            // ErrorHandler receiver.
            default:
                ((ErrorHandler) this.receiver).handleError((Throwable) obj);
                return Unit.INSTANCE;
        }
    }
}
