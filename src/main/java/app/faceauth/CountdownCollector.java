/*
 * Turns each emitted count of seconds left into a button state on the view model's status event. A
 * positive count posts a Disabled state titled with the prefix followed by the count. Zero or
 * below posts Enabled.
 */
package app.faceauth;


import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;


import com.gallaza.gallazaSdk.features.confirmation.ui.state.CameraOnBoardingScreenButtonState.Disabled;
import com.gallaza.gallazaSdk.features.confirmation.ui.state.CameraOnBoardingScreenButtonState.Enabled;

import gallaza.face.viewmodel.FaceAuthenticationViewModel;

import app.flow.BooleanEvent;
import androidx.lifecycle.MutableLiveData;

public final class CountdownCollector implements FlowCollector {
	public final FaceAuthInstructionsFragment owner;
	public final String prefix;

	public CountdownCollector(FaceAuthInstructionsFragment owner, String prefix) {
		this.owner = owner;
		this.prefix = prefix;
	}

	public Object emit(Object value, Continuation cont) {
		// The value must be a Number. intValue truncates fractions, so 2.7 becomes 2 and still
		// disables the button.
		int timeLeftToResume = ((Number)value).intValue();

		FaceAuthInstructionsFragment f = owner;

		if (timeLeftToResume > 0) {
			FaceAuthenticationViewModel vm = f.viewModel;

			MutableLiveData lv = vm.statusEvent;
			String num = String.valueOf(timeLeftToResume);
			// The full number reaches the concatenation, so a value of 12 passes "12".
			String msg = prefix + num;
			lv.setValue(new BooleanEvent(new Disabled(msg)));
		} else {
			FaceAuthenticationViewModel vm = f.viewModel;

			MutableLiveData lv = vm.statusEvent;
			lv.setValue(new BooleanEvent(Enabled.INSTANCE));
		}

		// Returns Unit at once, so an emission never suspends the flow.
		return Unit.INSTANCE;
	}
}
