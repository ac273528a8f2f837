/*
 * Restyles the instructions screen's continue button each time a new button state arrives. A
 * Disabled state switches the button off and shows that state's countdown title. Enabled switches
 * it back on and restores the fixed label, the text colour and the background drawable. Any other
 * state leaves the button unchanged.
 */
package app.faceauth;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.TextView;

import com.gallaza.gallazaSdk.features.confirmation.ui.state.CameraOnBoardingScreenButtonState;
import com.gallaza.gallazaSdk.features.confirmation.ui.state.CameraOnBoardingScreenButtonState.Disabled;
import com.gallaza.gallazaSdk.features.confirmation.ui.state.CameraOnBoardingScreenButtonState.Enabled;
import androidx.core.content.ContextCompat;

public final class ButtonStateObserver extends Lambda implements Function1 {
	public final FaceAuthInstructionsFragment owner;

	public ButtonStateObserver(FaceAuthInstructionsFragment owner) {
		super(1);
		this.owner = owner;
	}

	public Object invoke(Object o) {
		CameraOnBoardingScreenButtonState state = (CameraOnBoardingScreenButtonState)o;
		FaceAuthInstructionsFragment f = owner;

		// Disabled is matched by type because each instance carries its own title. Enabled is
		// compared by equality against its single shared instance.
		if (state instanceof Disabled) {
			View v6 = f.continueButton;

			v6.setEnabled(false);
			TextView tv2 = f.continueButton;

			tv2.setText(((Disabled)state).getTimeLeftTitle());

			TextView tv3 = f.continueButton;

			tv3.setTextColor(ContextCompat.getColor(f.requireContext(), 2131099810));

			View v5 = f.continueButton;

			View v4 = v5;
			// This branch sets a flat background colour, while the enabled branch sets a drawable,
			// so switching back replaces the colour.
			v4.setBackgroundColor(ContextCompat.getColor(f.requireContext(), 2131099809));
		} else if (Intrinsics.areEqual(state, Enabled.INSTANCE)) {
			TextView tv7 = f.continueButton;

			tv7.setText(f.getString(2131951937));

			TextView tv8 = f.continueButton;

			tv8.setTextColor(ContextCompat.getColor(f.requireContext(), 2131099811));

			View v12 = f.continueButton;

			v12.setEnabled(true);
			View v9 = f.continueButton;

			View v10 = v9;
			v10.setBackground(ContextCompat.getDrawable(f.requireContext(), 2131231343));
		}

		return Unit.INSTANCE;
	}
}
