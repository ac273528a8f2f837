/*
 * Renders an on-boarding button state into the fragment's actionButton. Disabled turns the button
 * off and shows the state's time-left title in one colour pair. Enabled restores the resource
 * text, the text colour, the background drawable and the enabled flag.
 */
package app.confirmation.ui;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gallaza.gallazaSdk.features.confirmation.ui.state.CameraOnBoardingScreenButtonState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Applies the on-boarding button state to the continue button. */
public final class ButtonStateRenderer extends Lambda implements Function1 {
    /**
     * Fragment whose actionButton is changed. It is read on every call, so it must hold a button
     * by the time a state arrives, or the calls below throw NullPointerException.
     */
    public final InstructionFragment fragment;

    public ButtonStateRenderer(InstructionFragment fragment) {
        // Arity 1: the single argument is the new button state.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        CameraOnBoardingScreenButtonState state = (CameraOnBoardingScreenButtonState) value;
        // Only Disabled and Enabled change the button; any other value returns without touching
        // it.
        boolean disabled = state instanceof CameraOnBoardingScreenButtonState.Disabled;
        View missingView = null;
        InstructionFragment fragment = this.fragment;
        if (disabled) {
            View button = fragment.actionButton;
            (button == null ? null : button).setEnabled(false);
            // The label comes from the Disabled state itself, so each new Disabled value can carry
            // a new label.
            TextView button1 = fragment.actionButton;
            (button1 == null ? null : button1).setText(((CameraOnBoardingScreenButtonState.Disabled) state).getTimeLeftTitle());
            TextView button2 = fragment.actionButton;
            (button2 == null ? null : button2).setTextColor(ContextCompat.getColor(fragment.requireContext(), 2131099810));
            // Sets a plain background colour; the Enabled branch later replaces it with a
            // drawable.
            View button3 = fragment.actionButton;
            (button3 != null ? button3 : missingView).setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), 2131099809));
        } else if (Intrinsics.areEqual(state, CameraOnBoardingScreenButtonState.Enabled.INSTANCE)) {
            // Text, colour and enabled flag come from resources, not from the state, because
            // Enabled is a singleton with no data.
            TextView button = fragment.actionButton;
            (button == null ? null : button).setText(fragment.getString(2131951937));
            TextView button1 = fragment.actionButton;
            (button1 == null ? null : button1).setTextColor(ContextCompat.getColor(fragment.requireContext(), 2131099811));
            View button2 = fragment.actionButton;
            (button2 == null ? null : button2).setEnabled(true);
            View button3 = fragment.actionButton;
            (button3 != null ? button3 : missingView).setBackground(ContextCompat.getDrawable(fragment.requireContext(), 2131231343));
        }
        // Returns Unit because the function is used only for its effect on the button.
        return Unit.INSTANCE;
    }
}
