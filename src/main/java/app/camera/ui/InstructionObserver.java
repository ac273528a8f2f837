/*
 * Observes two kinds of LiveData value for CameraSessionFragment, chosen by mode. Mode 0 takes a
 * UiState and redraws the session screen from it: message texts, title, the close and back
 * buttons, the overlay and guide image, hint views, copied state flags and click listeners. Any
 * other mode takes a ButtonsState and colours and enables the take-photo action button to match.
 * Both modes ignore null values.
 */
package app.camera.ui;

import kotlin.NoWhenBranchMatchedException;
import hints.HintViews;
import app.crash.PartnerInfoHolder;
import layout.GlobalLayoutListener;
import androidx.core.content.ContextCompat;
import capture.CaptureViewModel;
import uistate.UiState;
import uistate.UiText;
import uistate.UiTextResource;
import uistate.UiTextPair;
import uistate.UiStateDefault;
import camera.cropping.ButtonsState;
import app.codec.ViewClickBinder;
import app.gallaza.ui.GallazaViewModel;
import app.bridge.LambdaDispatcher;
import listeners.FragmentClickListener;
import androidx.core.widget.ImageViewCompat;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import com.gallaza.gallazaSdk.idenfycore.presentation.models.InstructionEnum;

public final class InstructionObserver implements Observer {

   /**
    * 0 handles UiState values and every other value handles ButtonsState. The observed LiveData
    * must emit the matching type, or the cast in onChanged fails.
    */
   public final int mode;
   public final CameraSessionFragment owner;

   public InstructionObserver(CameraSessionFragment fragment, int i) {
      this.mode = i;
      this.owner = fragment;
   }

   @Override
   public final void onChanged(Object obj) {
     switch (mode) {
        case 0: {
           UiState state = (UiState) obj;
           if (state == null) {
              return;
           }

           CameraSessionFragment fragment = owner;
           fragment.updateStatusText();
           UiText content = state.content;
           // The message comes from a string resource id, a plain string, or a pair whose second
           // part goes to statusText when that view exists. Any other content type leaves the
           // texts as they were.
           if (content instanceof UiTextResource) {
              String text = fragment.getResources().getString(((UiTextResource)content).textResId);
              TextView messageText = fragment.messageText;
              messageText.setText(text);
           } else if (content instanceof UiStateDefault) {
              TextView messageText = fragment.messageText;
              messageText.setText(((UiStateDefault)content).stringValue);
           } else if (content instanceof UiTextPair) {
              TextView messageText = fragment.messageText;
              messageText.setText(((UiTextPair)content).messageText);

              TextView statusText = fragment.statusText;
              if (statusText != null) {
                 statusText.setText(((UiTextPair)content).subText);
              }
           }

           fragment.titleId = state.titleId;
           View rootView = fragment.rootView;

           // A new listener is added to the root view's tree observer for every state that is
           // emitted.
           GlobalLayoutListener listener = new GlobalLayoutListener(rootView, new LambdaDispatcher(fragment, 19));
           rootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
           GallazaViewModel viewModel = fragment.viewModel;

           // When the view model hides instructions, the state's instruction is replaced by
           // INSTRUCTION_NOT_NEEDED, which removes the close button with GONE. The generic
           // document and face instructions show it.
           InstructionEnum instruction = state.instruction;
           if (viewModel.viewModelState.isInstructionHidden()) {
              instruction = InstructionEnum.INSTRUCTION_NOT_NEEDED;
           }

           switch (instruction) {
              case INSTRUCTION_NOT_NEEDED:
                 ImageView closeButton = fragment.closeButton;
                 if (closeButton != null) {
                    closeButton.setVisibility(View.GONE);
                 }
                 break;

              case FACE_GENERIC:
              case DOCUMENT_GENERIC:
                 ImageView closeButton2 = fragment.closeButton;
                 if (closeButton2 != null) {
                    closeButton2.setVisibility(View.VISIBLE);
                 }
                 break;

              default:
                 break;
           }

           CaptureViewModel captureViewModel = fragment.sessionState;

           View fragmentView = fragment.getView();
           View overlayView = fragment.overlayView;

           if (fragmentView != null) {
              // Posting defers this work to the view's message queue until after the current pass.
              // When there is no fragment view, the work is skipped.
              fragmentView.post(new androidx.camera.core.processing.d_2(captureViewModel, fragmentView, overlayView, 10));
           }
           // These flags are copied before the activity check, so they update even when the
           // fragment has no activity.
           boolean autoCapture = fragment.autoCaptureEnabled = state.autoCapture;
           fragment.recordingActive = state.recording;
           fragment.analysisPaused = state.paused;

           // Without an activity, the back button, overlay, guide image and hint views are left
           // untouched.
           if (fragment.getActivity() != null) {
              if (state.backVisible) {
                 View backButton = fragment.backButton;
                 backButton.setVisibility(View.VISIBLE);
              } else {
                 View backButton = fragment.backButton;
                 backButton.setVisibility(View.GONE);
              }

              // INVISIBLE, rather than GONE, keeps the overlay child and guide image in the layout
              // when auto capture is off.
              if (autoCapture) {
                 View overlayChild = fragment.getFirstOverlayChild();
                 if (overlayChild != null) {
                    overlayChild.setVisibility(View.VISIBLE);
                 }

                 ImageView guideImageView = fragment.guideImageView;
                 guideImageView.setVisibility(View.VISIBLE);
              } else {
                 View overlayChild = fragment.getFirstOverlayChild();
                 if (overlayChild != null) {
                    overlayChild.setVisibility(View.INVISIBLE);
                 }

                 ImageView guideImageView = fragment.guideImageView;
                 guideImageView.setVisibility(View.INVISIBLE);
              }

              GallazaViewModel viewModel2 = fragment.viewModel;

              PartnerInfoHolder holder = viewModel2.flowSettingsHolder;
              // Hint views are hidden only when flow settings exist and support the state's
              // document type.
              if (holder != null && holder.isSupported(state.documentType)) {
                 HintViews hintViews = fragment.hintViews;
                 if (hintViews != null) {
                    View topView = (View) hintViews.topView;
                    if (topView != null) {
                       topView.setVisibility(View.INVISIBLE);
                    }

                    ((ImageView) hintViews.middleView).setVisibility(View.INVISIBLE);

                    AppCompatImageView bottomView = (AppCompatImageView) hintViews.bottomView;
                    if (bottomView != null) {
                       bottomView.setVisibility(View.INVISIBLE);
                    }
                 }
              }
           }

           // The help button's listener is replaced on every emission. The next and close buttons
           // are bound only when those views exist.
           View helpButton = fragment.helpButton;
           helpButton.setOnClickListener(new FragmentClickListener(fragment, 5));
           AppCompatImageView nextButton = fragment.nextButton;
           if (nextButton != null) {
              ViewClickBinder.bind(nextButton, new ClickDispatcher(fragment, 5));
           }
           ImageView closeButton3 = fragment.closeButton;
           if (closeButton3 != null) {
              ViewClickBinder.bind(closeButton3, new ClickDispatcher(fragment, 6));
           }
           return;
        }
        default: {
           ButtonsState buttonsState = (ButtonsState) obj;
           if (buttonsState == null) {
              return;
           }

           // The button background, the icon tint and the button colour filter each take one of
           // two colour resources, depending on whether taking a photo is enabled. The enabled
           // state of the button follows the same flag.
           boolean btnEnabled = buttonsState.isTakePhotoButtonEnabled();
           if (btnEnabled) {
              ImageView actionButton = owner.actionButton;
              // requireContext throws IllegalStateException if the fragment is not attached.
              actionButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(owner.requireContext(), 2131099843)));
           } else {
              ImageView actionButton = owner.actionButton;
              actionButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(owner.requireContext(), 2131099841)));
           }

           boolean iconEnabled = buttonsState.isTakePhotoButtonEnabled();
           int iconTint;
           if (iconEnabled) {
              iconTint = 2131099844;
           } else {
              if (iconEnabled) {
                 throw new NoWhenBranchMatchedException();
              }
              iconTint = 2131099842;
           }

           ImageView actionIcon = owner.actionIcon;

           // The same icon tint resource is applied to actionIcon's tint list and as a colour
           // filter on actionButton.
           ImageViewCompat.setImageTintList(actionIcon, ColorStateList.valueOf(ContextCompat.getColor(actionIcon.getContext(), iconTint)));
           ImageView actionImage = owner.actionButton;

           actionImage.setColorFilter(ContextCompat.getColor(actionImage.getContext(), iconTint));

           View actionBtn2 = owner.actionButton;
           actionBtn2.setEnabled(buttonsState.isTakePhotoButtonEnabled());
           return;
        }
    }
   }
}
