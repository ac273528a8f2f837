/*
 * Runs one of several actions for the buttons on the face authentication instructions screen. The
 * kind fixed at construction picks the branch on each call, and every branch returns Unit.
 */
package app.faceauth;

import com.gallaza.gallazaSdk.faceauthentication.view.FaceAuthenticationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.identity.ConfirmDialogTask;

import app.flow.BooleanEvent;

import gallaza.face.viewmodel.FaceAuthenticationViewModel;

public final class ButtonClickListener extends Lambda implements Function1 {
	public final int kind;
	public final FaceAuthInstructionsFragment owner;

	public ButtonClickListener(FaceAuthInstructionsFragment owner, int kind) {
		super(1);
		this.kind = kind;
		this.owner = owner;
	}

	public Object invoke(Object o1) {
		switch (kind) {
			case 0:
				// Only kind 0 reads its argument, which must be a non-null Boolean. A false value
				// does nothing.
				if ((Boolean)o1) {
					owner.showFailureState();
				}

				return Unit.INSTANCE;

			case 1:
				FaceAuthInstructionsFragment f1 = owner;
				// The host activity must be a FaceAuthenticationActivity, or this cast throws.
				ConfirmDialogTask t = (ConfirmDialogTask)((FaceAuthenticationActivity)f1.getActivity()).confirmDialogTask.getValue();
				t.execute();
				return Unit.INSTANCE;

			case 2:
				FaceAuthInstructionsFragment.startFaceCapture(owner);
				return Unit.INSTANCE;

			// Any kind other than 0, 1 or 2 comes here and posts a true result event.
			default:
				FaceAuthInstructionsFragment f2 = owner;
				FaceAuthenticationViewModel vm = f2.viewModel;

				vm.resultEvent.setValue(new BooleanEvent(true));
				return Unit.INSTANCE;
		}
	}
}
