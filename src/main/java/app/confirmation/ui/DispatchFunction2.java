/*
 * Bundles many unrelated two-argument callbacks into one Function2 class. The constructor stores a
 * target and an index, and invoke switches on the index, casting the target and both arguments to
 * the types that branch expects. Branches cover document and face flow steps (reset activity
 * state, notify the upload coordinator, navigate), Compose runtime hooks (snackbar text, movable
 * content, state saving, snapshot notifications, text input adapters) and dialog buttons. Most
 * branches return Unit; branches 5, 10 and 13 return a computed value. A target whose type does
 * not match its index fails with a ClassCastException at the cast.
 */
package app.confirmation.ui;

import helpers.ModelUtils;


import android.content.DialogInterface;

import androidx.compose.foundation.text.selection.SelectionRegistrar;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.material.SnackbarData;
import androidx.compose.material.TextKt;
import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.runtime.snapshots.SnapshotMutableState;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.AndroidComposeView;
import app.identity.LibraryInternals;

import com.gallaza.gallazaSdk.api.ui.GallazaUISettingsV2;
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.SkipAnalysisEnum;
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;
import com.gallaza.gallazaSdk.faceauthentication.view.FaceAuthenticationActivity;

import java.util.List;
import java.util.Set;

import app.gallaza.ui.GallazaViewModel;
import app.activity.bridge.BaseActivity;
import app.liveness2.ActivityStateHandler;
import app.camera.results.PhotoValidationStep;
import app.camera.results.DefaultUiState;
import app.gallaza.camerasession.CameraSessionFragment;
import capture.CaptureOutcome;
import upload.UploadCoordinator;
import upload.DefaultUploadCoordinator;
import app.identity.ConfirmDialogTask;
import app.gallaza.ui2.IdentificationResultsFragment;
import app.flow.ExitDialogController;
import app.flow.ErrorDialogPresenter;
import app.flow.ConfirmDialogAction;
import app.crash.PartnerInfoHolder;
import events.Event;
import app.tasks.DispatchRunnable;
import snapshots.SnapshotChangeListener;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchFunction2 extends Lambda implements Function2 {
    /**
     * Picks the branch in invoke; any value other than 0 to 17 runs the default branch.
     */
    public final int index;
    /**
     * The object the chosen branch acts on; each branch casts it to its own type, so it must agree
     * with index.
     */
    public final Object target;

    public DispatchFunction2(Object obj, int i) {
        // Arity 2 tells the Kotlin Lambda base that invoke takes two arguments.
        super(2);
        this.index = i;
        this.target = obj;
    }

    // The index selects which two-argument callback this instance stands for.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0: {
                // Neither argument is read here; all the work goes through the fragment's activity
                // and view models.
                InstructionFragment instructionFragment = (InstructionFragment) this.target;
                ((ActivityStateHandler) ((BaseActivity) instructionFragment.getActivity()).activityStateHandler.getValue()).reset();
                UploadCoordinator uploadCoordinator = instructionFragment.documentFlowViewModel.uploadCoordinator;
                // The coordinator is optional. When one is set, it must be a
                // step tracker (identification.CybeDex), or the cast throws.
                if (uploadCoordinator != null) {
                    ((identification.CybeDex) uploadCoordinator).notifyDocumentsReady();
                }
                // Navigation happens only after the coordinator has been notified, and the camera
                // holder event is posted last.
                instructionFragment.documentFlowViewModel.navigateNext();
                instructionFragment.documentFlowViewModel.cameraHolder.liveData.setValue(new Event(Boolean.TRUE));
                return Unit.INSTANCE;
            }
            case 1: {
                // The step state decides only whether the coordinator is notified; the upload
                // below runs for every state.
                PhotoValidationStep uiState = (PhotoValidationStep) obj;
                SkipAnalysisEnum skipAnalysisEnum = (SkipAnalysisEnum) obj2;
                CameraSessionFragment cameraSessionFragment = (CameraSessionFragment) this.target;
                if ((uiState instanceof DefaultUiState)) {
                    UploadCoordinator uploadCoordinator = cameraSessionFragment.viewModel.uploadCoordinator;
                    if (uploadCoordinator != null) {
                        ((identification.CybeDex) uploadCoordinator).notifyDocumentsReady();
                    }
                }
                // The outcome is computed for the session's current step and then uploaded
                // together with whether the image was already uploaded and the skip flag from the
                // second argument.
                CaptureOutcome captureOutcome = cameraSessionFragment.getCaptureState().processOutcome(cameraSessionFragment.sessionInfo.currentStep());
                cameraSessionFragment.uploadDocument(captureOutcome, cameraSessionFragment.getCaptureState().isImageUploaded(), skipAnalysisEnum);
                cameraSessionFragment.viewModel.cameraHolder.liveData.setValue(new Event(Boolean.TRUE));
                return Unit.INSTANCE;
            }
            case 2: {
                // The first argument is ignored; unlike branch 1, this upload also carries the
                // capture view model's session label and posts no camera event.
                SkipAnalysisEnum skipAnalysisEnum = (SkipAnalysisEnum) obj2;
                camerasession.ui.CameraSessionFragment cameraCaptureFragment = (camerasession.ui.CameraSessionFragment) this.target;
                CaptureOutcome captureOutcome = cameraCaptureFragment.viewModel.processOutcome(cameraCaptureFragment.getSessionInfo().currentStep());
                boolean z = cameraCaptureFragment.viewModel.isImageUploaded();
                cameraCaptureFragment.sendUploadItem(captureOutcome, z, skipAnalysisEnum, cameraCaptureFragment.getCaptureViewModel().sessionLabel);
                return Unit.INSTANCE;
            }
            case 3:
                ((FaceAuthenticationActivity) ((ConfirmDialogTask) this.target).activity).getPermissionChecker().startFaceAuth();
                return Unit.INSTANCE;
            case 4: {
                IdentificationResultsFragment identificationResultsFragment = (IdentificationResultsFragment) this.target;
                ((ActivityStateHandler) ((BaseActivity) identificationResultsFragment.getActivity()).activityStateHandler.getValue()).reset();
                UploadCoordinator uploadCoordinator = identificationResultsFragment.viewModel.uploadCoordinator;
                if (uploadCoordinator != null) {
                    ((DefaultUploadCoordinator) uploadCoordinator).notifyDocumentsReady();
                }
                identificationResultsFragment.viewModel.navigateNext();
                return Unit.INSTANCE;
            }
            case 5: {
                // Returns the id boxed as a Long when the registrar reports a selection for it,
                // otherwise null; the first argument is unused.
                long selectableId = ((Number) obj2).longValue();
                return SelectionRegistrarKt.hasSelection((SelectionRegistrar) this.target, selectableId) ? Long.valueOf(selectableId) : null;
            }
            case 6: {
                androidx.compose.runtime.Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // Masking with 11 keeps three change bits. A result of 2 lets a skipping composer
                // jump to the group end, so changed 2 may skip while changed 3 (masked 3) always
                // composes.
                if ((changed & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        // The trace key and label are sent only while a trace is running, and each
                        // start is matched by the end below.
                        ComposerKt.traceEventStart(-261845785, changed, -1, "androidx.compose.material.Snackbar.<anonymous> (Snackbar.kt:175)");
                    }
                    // Draws the snackbar's message with Text, invoked through LibraryInternals;
                    // every other parameter is passed as null or zero and left to the trailing
                    // defaults mask.
                    LibraryInternals.callStatic(TextKt.class, "Text--4IGK_g", ((SnackbarData) this.target).getMessage(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                float position = ((Number) obj).floatValue();
                // The first argument becomes the new position and is written through the state's
                // set_position member by name; the second argument is unused.
                LibraryInternals.invoke(PullRefreshState.class, "set_position", this.target, new Class<?>[] {float.class}, position);
                return Unit.INSTANCE;
            }
            case 8: {
                androidx.compose.runtime.Composer composer2 = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-642339857, changed, -1, "androidx.compose.runtime.movableContentOf.<anonymous> (MovableContent.kt:38)");
                    }
                    // Inserts the target's movable content with Unit as its parameter, under the
                    // same skip and trace rules as branch 6.
                    composer2.insertMovableContent((MovableContent) this.target, Unit.INSTANCE);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 9:
                ((SnapshotChangeListener) this.target).onChanged((Set) obj);
                return Unit.INSTANCE;
            case 10: {
                SaverScope saverScope = (SaverScope) obj;
                final MutableState mutableState = (MutableState) obj2;
                // Only SnapshotMutableState can be saved, because its policy is needed to rebuild
                // the state. The target Saver stores the current value and a new state is created
                // with the same policy. Any other MutableState throws IllegalArgumentException.
                if ((mutableState instanceof SnapshotMutableState)) {
                    return SnapshotStateKt.mutableStateOf(((Saver) this.target).save(saverScope, mutableState.getValue()), ((SnapshotMutableState) mutableState).getPolicy());
                }
                throw new IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()".toString());
            }
            case 11:
                // Queues the changed set first; notifications are sent only when drainChanges
                // returns true.
                app.identity.LibraryInternals.invoke(SnapshotStateObserver.class, "addChanges", this.target, new Class<?>[] {Set.class}, (Set) obj);
                if ((Boolean) app.identity.LibraryInternals.invoke(SnapshotStateObserver.class, "drainChanges", this.target, new Class<?>[0])) {
                    app.identity.LibraryInternals.invoke(SnapshotStateObserver.class, "sendNotifications", this.target, new Class<?>[0]);
                }
                return Unit.INSTANCE;
            case 12: {
                androidx.compose.runtime.Composer composer4 = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 11) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-656146368, changed, -1, "androidx.compose.ui.platform.AbstractComposeView.ensureCompositionCreated.<anonymous> (ComposeView.android.kt:250)");
                    }
                    ((AbstractComposeView) this.target).Content(composer4, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 13:
                // Calls createAdapter on the first argument, passing the second argument and the
                // target view, and returns whatever the adapter factory yields.
                return LibraryInternals.invoke(LibraryInternals.type("androidx.compose.ui.text.input.PlatformTextInputPlugin"), "createAdapter", obj, new Class<?>[] {LibraryInternals.type("androidx.compose.ui.text.input.PlatformTextInput"), android.view.View.class}, obj2, (AndroidComposeView) this.target);
            case 14: {
                DialogInterface dialogInterface = (DialogInterface) obj;
                ((ExitDialogController) this.target).backActionHandler.execute();
                dialogInterface.dismiss();
                return Unit.INSTANCE;
            }
            case 15: {
                DialogInterface dialogInterface = (DialogInterface) obj;
                ErrorDialogPresenter errorDialogPresenter = (ErrorDialogPresenter) this.target;
                Function0 retryAction = errorDialogPresenter.retryAction;
                // A retry action, when present, replaces the controller; the dialog is dismissed
                // in both cases.
                if (retryAction != null) {
                    retryAction.invoke();
                } else {
                    errorDialogPresenter.controller.execute();
                }
                dialogInterface.dismiss();
                return Unit.INSTANCE;
            }
            case 16: {
                GallazaViewModel gallazaViewModel = ((ConfirmDialogAction) this.target).viewModel;
                PartnerInfoHolder flowSettingsHolder = gallazaViewModel.flowSettingsHolder;
                // Without a settings holder, identification is cancelled. With one, an explicit
                // setting wins: TRUE raises the support event and FALSE cancels. A null setting
                // raises support only when the holder reports support as not disabled.
                if (flowSettingsHolder != null) {
                    Boolean additionalSupportEnabled = ((GallazaUISettingsV2) flowSettingsHolder.uiSettings).isAdditionalSupportEnabled();
                    // Without an explicit UI setting, fall back to the holder's own flag.
                    if (additionalSupportEnabled != null ? additionalSupportEnabled.booleanValue() : !flowSettingsHolder.isSupportDisabled()) {
                        gallazaViewModel.uiLiveDataHolder.supportEvent.setValue(new Event(Boolean.TRUE));
                    } else {
                        gallazaViewModel.cancelIdentification();
                    }
                } else {
                    gallazaViewModel.cancelIdentification();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                // The target must be an GallazaMainActivity. It is then used only through its
                // BaseActivity members.
                BaseActivity baseActivity = (GallazaMainActivity) this.target;
                ((ActivityStateHandler) baseActivity.activityStateHandler.getValue()).reset();
                // Follows the same reset, notify and navigate order as branch 4, but through the
                // activity's own view model.
                UploadCoordinator uploadCoordinator = baseActivity.getViewModel().uploadCoordinator;
                if (uploadCoordinator != null) {
                    ((DefaultUploadCoordinator) uploadCoordinator).notifyDocumentsReady();
                }
                baseActivity.getViewModel().navigateNext();
                return Unit.INSTANCE;
            }
            default: {
                // The second argument must be an Integer and the target a List; both go into a
                // DispatchRunnable of kind 4, which is handed to ModelUtils.post.
                Integer integer = (Integer) obj2;
                ModelUtils.post(new DispatchRunnable(integer, (List) this.target, 4));
                return Unit.INSTANCE;
            }
        }
    }
}
