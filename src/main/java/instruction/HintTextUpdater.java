/*
 * One-argument callback tied to an InstructionDialog. Variant 0 takes an integer counter and sets
 * the dialog's status text to a hint chosen by the current step. The liveness step cycles through
 * three hints and the face step always shows one. Other steps use a five-hint sequence when the
 * view model's step filter matches, and a four-hint sequence otherwise. Any other variant
 * dismisses the dialog and cancels its animator, each only if present.
 */
package instruction;

import kotlin.Unit;

import android.animation.Animator;
import android.content.Context;
import android.widget.TextView;

import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.Step;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.NoWhenBranchMatchedException;

import filters.StepFilter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.gallaza.ui.GallazaViewModel;

public final class HintTextUpdater extends Lambda implements Function1 {
    /**
     * 0 updates the hint text; any other value closes the dialog.
     */
    public final int variant;
    public final InstructionDialog holder;

    public HintTextUpdater(InstructionDialog holder, int i) {
        super(1);
        this.variant = i;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object result) {
        switch (variant) {
            case 0:
                {
                    // Picks the positioning hint for the current step from the frame counter.
                    int counter = ((Number) result).intValue();
                    InstructionDialog instructionDialog = this.holder;
                    TextView statusText = instructionDialog.statusText;
                    // Without a status view nothing is computed and the step is never read.
                    if (statusText != null) {
                        GallazaViewModel viewModel = instructionDialog.session;
                        String step = viewModel.getCurrentStep();
                        StepFilter filter = viewModel.stepFilter;
                        int alternate;
                        // alternate is 1 only when a filter exists and matches the current step; a
                        // missing filter counts as no match.
                        if (filter != null && filter.matches(viewModel.getCurrentStep())) {
                            alternate = 1;
                        } else {
                            alternate = 0;
                        }
                        boolean isLiveness = Intrinsics.areEqual(step, Step.LIVENESS.getJsonName());
                        Context context = instructionDialog.context;
                        String text;
                        if (isLiveness) {
                            // The ranges overlap, but the first true test wins. Counters 0-1 give
                            // the first hint, 2-4 the second and 5-6 the third, while negatives
                            // and 7 or more fall back to the first.
                            text = counter >= 0 && counter < 2 ? context.getString(2131951939)
                                    : 1 <= counter && counter < 5 ? context.getString(2131951940)
                                    : 4 <= counter && counter < 7 ? context.getString(2131951941)
                                    : context.getString(2131951939);
                        } else if (Intrinsics.areEqual(step, Step.FACE.getJsonName())) {
                            // The face step ignores the counter and the filter.
                            text = context.getString(2131952012);
                        } else if (alternate == 1) {
                            // The effective bands are 0-1 first, 2-4 second, 5-7 third, 8-9 fourth
                            // and 10-12 fifth, with anything else giving the first. For example, a
                            // counter of 8 fails the first three tests and matches 7 <= 8 < 10.
                            text = counter >= 0 && counter < 2 ? context.getString(2131952161)
                                    : 1 <= counter && counter < 5 ? context.getString(2131952162)
                                    : 4 <= counter && counter < 8 ? context.getString(2131952163)
                                    : 7 <= counter && counter < 10 ? context.getString(2131952164)
                                    : 9 <= counter && counter < 13 ? context.getString(2131952165)
                                    : context.getString(2131952161);
                        } else {
                            // alternate is only ever 0 or 1, so this throw is not reached.
                            if (alternate != 0) {
                                throw new NoWhenBranchMatchedException();
                            }
                            // The effective bands are 0-3 first, 4-7 second, 8-12 third and 13-16
                            // fourth, with negatives and 17 or more giving the first.
                            text = counter >= 0 && counter < 4 ? context.getString(2131952008)
                                    : 3 <= counter && counter < 8 ? context.getString(2131952009)
                                    : 7 <= counter && counter < 13 ? context.getString(2131952010)
                                    : 12 <= counter && counter < 17 ? context.getString(2131952011)
                                    : context.getString(2131952008);
                        }
                        // Only this branch touches the text view, and it sets the text once per
                        // call.
                        statusText.setText(text);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Dismisses the dialog before cancelling the animator; either may be null, and
                    // a null one is skipped.
                    InstructionDialog instructionDialog = this.holder;
                    AppCompatDialog dialog = instructionDialog.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    Animator animator = instructionDialog.animator;
                    if (animator != null) {
                        animator.cancel();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
