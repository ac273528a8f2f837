/*
 * Wraps an instruction fragment in a no-argument callback that runs
 * InstructionFragment.handleFaceStep on it. Branch 0 and the default branch do the same thing, so
 * the index never changes the result.
 */
package app.confirmation.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;



public final class RefreshAction extends Lambda implements Function0 {
    public final int index;
    public final InstructionFragment fragment;

    public RefreshAction(InstructionFragment instructionFragment, int i) {
        // Arity 0 marks invoke as taking no arguments.
        super(0);
        this.index = i;
        this.fragment = instructionFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                InstructionFragment.handleFaceStep(this.fragment);
                return Unit.INSTANCE;
            default:
                InstructionFragment.handleFaceStep(this.fragment);
                return Unit.INSTANCE;
        }
    }
}
