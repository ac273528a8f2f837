package app.gallaza.lambda;

import app.ui2.ChoiceItem;
import app.ui2.MatrixQuestionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** One-argument callback bound to a screen; kind selects what invoke() does with the argument. */
public final class GallazaFlowLambda extends Lambda implements Function1 {
    public final Object receiver;
    public final int kind;

    public GallazaFlowLambda(Object receiver, int kind) {
        super(1);
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        switch (kind) {
            case 3:
                // A matrix row's comment field took the focus: the row is remembered, so the field can be
                // scrolled into view when the keyboard changes the insets, and closed on the next choice.
                ((MatrixQuestionFragment) receiver).answerCache = (ChoiceItem) argument;
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No action for kind " + kind);
        }
    }
}
