/*
 * One-argument callback whose variant selects among seven separate jobs, each casting its captured
 * objects out of the four generic fields. Variants 0 and 1 drive the SDK's authentication flow: 0
 * answers capture results with a loading dialog or with a dismiss-and-report, and 1 closes a
 * validation-error dialog and reports success or skip. Variants 2 and 3 are animation-frame steps
 * that clamp an Animatable to its bounds or feed fling deltas into a scroll. Variant 4 watches a
 * swipeable state, 5 folds item-match checks into a flag, and the default appends text segments
 * while recording their offsets.
 */
package instruction;

import kotlin.Unit;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.AnimationState;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.foundation.gestures.DefaultFlingBehavior;
import androidx.compose.foundation.gestures.ScrollScope;
import androidx.compose.material.SwipeableKt$rememberSwipeableStateFor$2$invoke$$inlined$onDispose$1;
import androidx.compose.material.SwipeableState;
import androidx.compose.material.d0_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaCallbackController;
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.PhotoUploadResultModel;
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.PhotoValidationErrorIdentifierEnum;
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.SkipAnalysisEnum;

import app.liveness.observers.SdkController;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import flow.FlowState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Ref.FloatRef;

import identification.FlowListener;
import identification.CybeDex;

import items.ItemData;

import java.util.List;
import java.util.Map;

import matching.Matcher;

import results.CaptureDismissed;
import results.CaptureOutcome;
import results.CaptureResult;
import results.IdleResult;
import results.LoadingResult;
import app.camera.results.SuccessResult;

import search.BooleanRef;
import search.SearchContext;

import app.gallaza.ui.GallazaViewModel;

public final class CompositeLambda extends Lambda implements Function1 {

    /**
     * Chooses the branch in invoke. The five-argument constructor can build any variant; the
     * four-argument one always builds variant 1.
     */
    public final int variant;
    /**
     * state, item, callback and target hold different types in each variant, and each branch casts
     * them. The constructor arguments must match the types their variant expects, or invoke throws
     * ClassCastException.
     */
    public final Object state;
    public final Object item;
    public final Object callback;
    public final Object target;

    /**
     * Argument order differs from field order: obj goes to item, obj2 to target, obj3 to state and
     * obj4 to callback.
     */
    public CompositeLambda(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        super(1);
        this.variant = i;
        this.item = obj;
        this.target = obj2;
        this.state = obj3;
        this.callback = obj4;
    }

    /**
     * Builds the validation-error handler: state is the controller, item the error identifier,
     * callback the result function and target the outcome it reports.
     */
    public CompositeLambda(SdkController sdkController, PhotoValidationErrorIdentifierEnum photoValidationErrorIdentifierEnum, Function2 onResult, CaptureOutcome captureOutcome) {
        super(1);
        this.variant = 1;
        this.state = sdkController;
        this.item = photoValidationErrorIdentifierEnum;
        this.callback = onResult;
        this.target = captureOutcome;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                {
                    CaptureResult captureResult = (CaptureResult) obj;
                    // Nothing happens unless an in-process results handler is registered with the
                    // callback controller.
                    if (GallazaCallbackController.INSTANCE.getGallazaInProcessIdentificationResultsHandler$gallazaSdk_MOBILE_SDKRelease() != null) {
                        Fragment fragment = ((FragmentManager) this.target).findFragmentByTag("AuthenticationFragment");
                        // Also requires that the fragment tagged AuthenticationFragment exists and
                        // is visible, and that the result is not IdleResult.
                        if (fragment != null && fragment.isVisible() && !Intrinsics.areEqual(captureResult, IdleResult.INSTANCE)) {
                            SdkController sdkController = (SdkController) this.state;
                            // LoadingResult shows the loading dialog. SuccessResult dismisses the
                            // dialog held in the controller's extra slot, if any, and reports
                            // CaptureDismissed with Success. Any other result does nothing.
                            if (Intrinsics.areEqual(captureResult, LoadingResult.INSTANCE)) {
                                SdkController.showLoadingDialog(sdkController);
                            } else if (captureResult instanceof SuccessResult) {
                                AppCompatDialog alertDialogHandle = (AlertDialog) sdkController.extra;
                                if (alertDialogHandle != null) {
                                    alertDialogHandle.dismiss();
                                }
                                ((Function2) this.callback).invoke(CaptureDismissed.INSTANCE, SkipAnalysisEnum.Success);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    SdkController sdkController2 = (SdkController) this.state;
                    // Clears the camera holder's data before the dialog closes and before any
                    // result is reported.
                    MutableLiveData dataLiveData = ((GallazaViewModel) sdkController2.settings).cameraHolder.dataLiveData;
                    dataLiveData.setValue(null);
                    AppCompatDialog alertDialogHandle2 = (AlertDialog) sdkController2.dialog;
                    if (alertDialogHandle2 != null) {
                        alertDialogHandle2.dismiss();
                    }
                    PhotoValidationErrorIdentifierEnum photoValidationErrorIdentifierEnum = (PhotoValidationErrorIdentifierEnum) this.item;
                    CaptureOutcome outcome = (CaptureOutcome) this.target;
                    Function2 onResult = (Function2) this.callback;
                    // Only ALREADY_UPLOADED counts as success. It first notifies the upload
                    // coordinator, if one is set, with a success model labelled by the current
                    // flow area, and then reports Success. Every other error reports Skip with the
                    // same outcome.
                    if (photoValidationErrorIdentifierEnum == PhotoValidationErrorIdentifierEnum.ALREADY_UPLOADED) {
                        GallazaViewModel viewModel = (GallazaViewModel) sdkController2.settings;
                        FlowListener uploadCoordinator = viewModel.uploadCoordinator;
                        if (uploadCoordinator != null) {
                            PhotoUploadResultModel photoUploadResultModel = new PhotoUploadResultModel(true, null, null, null, null, null, null, 126, null);
                            FlowState flowState = viewModel.currentFlowState;
                            String s = flowState.area.label();
                            ((CybeDex) uploadCoordinator).onPhotoUploaded(photoUploadResultModel, s, SkipAnalysisEnum.Success);
                        }
                        onResult.invoke(outcome, SkipAnalysisEnum.Success);
                    } else {
                        onResult.invoke(outcome, SkipAnalysisEnum.Skip);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    AnimationScope animationScope = (AnimationScope) obj;
                    Animatable animatable = (Animatable) this.item;
                    // Copies the running frame into the Animatable's internal state first, so the
                    // clamp below works on the latest value.
                    SuspendAnimationKt.updateState(animationScope, animatable.getInternalState$animation_core_release());
                    // clampToBounds limits the value to the Animatable's bounds. For example, with
                    // an upper bound of 1.0, a frame value of 1.2 becomes 1.0 and unchanged is
                    // false.
                    Object clampedValue = animatable.clampToBounds(animationScope.getValue());
                    boolean unchanged = Intrinsics.areEqual(clampedValue, animationScope.getValue());
                    Function1 onUpdate = (Function1) this.state;
                    // A clamped frame writes the bound into both states, notifies onUpdate,
                    // cancels the animation and sets the shared flag to true. A frame within
                    // bounds only notifies onUpdate.
                    if (!unchanged) {
                        animatable.getInternalState$animation_core_release().setValue$animation_core_release(clampedValue);
                        ((AnimationState) this.target).setValue$animation_core_release(clampedValue);
                        if (onUpdate != null) {
                            onUpdate.invoke(animatable);
                        }
                        animationScope.cancelAnimation();
                        ((Ref.BooleanRef) this.callback).element = true;
                    } else if (onUpdate != null) {
                        onUpdate.invoke(animatable);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    AnimationScope animationScope = (AnimationScope) obj;
                    FloatRef lastValue = (FloatRef) this.item;
                    // delta is how far the animation moved since the last frame; for example, a
                    // previous value of 10.0 and a current value of 14.0 give 4.0.
                    float delta = ((Number) animationScope.getValue()).floatValue() - lastValue.element;
                    float consumed = ((ScrollScope) this.target).scrollBy(delta);
                    // Updates the last value after scrolling, so the next frame's delta is
                    // measured from here.
                    lastValue.element = ((Number) animationScope.getValue()).floatValue();
                    ((FloatRef) this.state).element = ((Number) animationScope.getVelocity()).floatValue();
                    // When the scroll consumes more than 0.5 less than was asked, as with a delta
                    // of 4.0 and 3.2 consumed, the animation is cancelled.
                    if (Math.abs(delta - consumed) > 0.5f) {
                        animationScope.cancelAnimation();
                    }
                    DefaultFlingBehavior defaultFlingBehavior = (DefaultFlingBehavior) this.callback;
                    // Counts every frame processed, including the one that cancels.
                    defaultFlingBehavior.setLastAnimationCycleCount(defaultFlingBehavior.getLastAnimationCycleCount() + 1);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    SwipeableState swipeableState = (SwipeableState) this.target;
                    Object currentValue = swipeableState.getCurrentValue();
                    // item holds the value last seen. When the swipeable state's current value
                    // differs, the new value is reported through state and the MutableState toggle
                    // is flipped.
                    if (!Intrinsics.areEqual(this.item, currentValue)) {
                        ((Function1) this.state).invoke(swipeableState.getCurrentValue());
                        MutableState toggle = (MutableState) this.callback;
                        toggle.setValue(!(Boolean) toggle.getValue());
                    }
                    // Returns a new onDispose handle whether or not a change was reported.
                    return new SwipeableKt$rememberSwipeableStateFor$2$invoke$$inlined$onDispose$1();
                }
            case 5:
                {
                    BooleanRef acceptedAnswer = (BooleanRef) obj;
                    // Runs one match check per item against the same other item. Once
                    // acceptedAnswer.value is true, the remaining items are skipped, so the flag
                    // ends true if it was already true or if any check passes.
                    for (ItemData itemData : (List<ItemData>) this.item) {
                        ItemData other = (ItemData) this.callback;
                        SearchContext searchContext = (SearchContext) this.target;
                        Matcher matcher = (Matcher) this.state;
                        d0_2 itemMatchCheck = new d0_2(searchContext, matcher, itemData, other, 5);
                        if (acceptedAnswer.value) {
                            continue;
                        }
                        // Unboxes the check's result, so each check must return a non-null
                        // Boolean.
                        acceptedAnswer.value = (Boolean) itemMatchCheck.invoke();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // obj is a list whose first two elements are the start and end offsets passed
                    // to the target function.
                    List list = (List) obj;
                    int start = ((Number) list.get(0)).intValue();
                    int end = ((Number) list.get(1)).intValue();
                    Ref.ObjectRef textHolder = (Ref.ObjectRef) this.item;
                    String previous = (String) textHolder.element;
                    String text = ((AnnotatedString) this.state).getText();
                    // Appends the string the target function produces from the full annotated text
                    // and the two offsets.
                    textHolder.element = previous + (String) ((kotlin.jvm.functions.Function3) this.target).invoke(text, start, end);
                    // Maps the source end offset to the built string's new length, and returns the
                    // previous mapping for that end, if any. For example, appending "abc" to "xy"
                    // with end 8 stores 8 -> 5.
                    return (Integer) ((Map) this.callback).put(end, ((String) textHolder.element).length());
                }
        }
    }
}
