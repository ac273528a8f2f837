package app.confirmation.ui;

import core.Unit;

import internal.LambdaBase;
import app.lambda.Lambda0;

/**
 * Every index runs the same face-step handler, so the index does not change behaviour.
 */
public final class RefreshAction extends LambdaBase implements Lambda0 {
    public final int index;
    public final InstructionFragment fragment;

    public RefreshAction(InstructionFragment instructionFragment, int i) {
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
