/*
 * Holds a single one-argument function class that stores a branch index and a captured target, and
 * whose invoke switches on that index to run one of thirty unrelated callbacks. The branches cover
 * Compose graphics-layer, vector drawing, pointer, alignment-line, density and semantics plumbing,
 * Kotlin reflection type rendering and metadata deserialization, DataStore shutdown, and several
 * app screens: session timeout handling, a connectivity banner, upload progress dialogs, a
 * fallback document flow and camera-permission routing. The branches share no state except the
 * locals declared before the switch, which start null and are filled in only on some paths. Each
 * branch casts both its argument and the captured target, so a caller must pair an index with the
 * matching types or a ClassCastException follows. The default branch ignores its argument and
 * handles every index outside 0 to 28.
 */
package androidx.compose.ui.graphics;

import helpers.RequestAssembly;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.runtime.Composition;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.vector.VectorComponent;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.ui.input.pointer.PointerIcon;
import androidx.compose.ui.input.pointer.PointerIconService;
import app.identity.LibraryInternals;
import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.node.AlignmentLines;
import androidx.compose.ui.node.AlignmentLinesOwner;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.node.O_2;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDeserializer;
import androidx.compose.ui.platform.DisposableSaveableStateRegistry;
import androidx.compose.ui.platform.ScrollObservationScope;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.Density;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.j0;

import app.gallaza.ui.GallazaViewModel;
import app.gallaza.ui.StateLiveData;
import app.gallaza.ui.CameraHolder;
import app.flow.ConnectivityObserver;
import app.flow.FlowCoordinator;
import app.flow.FlowObserver;
import app.flow.NavigationDependencies;
import app.flow.NavigationHost;
import app.flow.SmartEnginesRecognizer;
import app.flow.UnitFunctionAction;
import app.activity.bridge.BaseActivity;
import gallaza.photo.BackActionProvider;
import app.injection.SdkComponents;
import timer.SessionTimer;
import documentflow.DocumentFlowFactory;
import documenttype.DocumentTypeLabels;
import labels.DocumentTypeLabel;
import steps.DocumentTypeItem;
import model.StepState;
import steps.FlowStep;
import steps.StepItem;
import processing.ProcessingFailed;
import processing.ProcessingFinished;
import processing.ProcessingIdle;
import processing.ProcessingStarted;
import processing.ProcessingState;
import upload.UploadViewController;
import listeners.DialogButtonListener;
import views.ViewUtils;
import permissions.PermissionChecker;
import app.state.CroppingState;
import app.flow.BooleanEvent;
import camera.cropping.ButtonsState;
import capture.CaptureViewModel;

import kotlin.jvm.internal.TypeReference;

import androidx.datastore.core.DataStoreImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.reflect.KTypeProjection;
import kotlin.reflect.KType;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents;

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderKt;
import androidx.datastore.core.DataStoreInMemoryCache;
import androidx.datastore.core.Final;
import documenttype.DocumentTypeSelector;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.ClassDescriptorFactory;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.VersionRequirementTable;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope;

import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;
import com.gallaza.gallazaSdk.camerapermission.presentation.views.CameraPermissionFragment;
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.event.HandleBackActionFromCameraSessionEnum;
import com.gallaza.gallazaSdk.core.domain.models.SmartEnginesBundleResponse;
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;
import com.gallaza.gallazaSdk.faceauthentication.view.FaceAuthenticationActivity;
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.DocumentTypeEnum;
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.Step;
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo;
import com.talsano.surveys.widgets.MicroTalsanoCommentField;
import com.talsano.surveys.widgets.MicroTalsanoTextInput;

/**
 * One function object covering many unrelated callbacks. l chooses the branch in invoke, and m is
 * the captured target, cast to the type that branch expects. Side-effect branches return Unit.INSTANCE.
 */
public final class m_2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    /**
     * Branch selector read on every invoke. Values 0 to 28 pick a case, and any other value falls
     * to the permission-screen default branch. The field is final, so a given instance always runs
     * the same branch.
     */
    public final int l;
    /**
     * Captured target of the branch. Its runtime type must match the cast in the branch that l
     * picks: index 10 needs a LayoutNode, index 21 an ArrayList and index 28 a CaptureViewModel.
     */
    public final Object m;

    /**
     * Passes arity 1 to Lambda to match Function1. Neither the index nor obj is checked here, so a
     * mismatch shows only when invoke casts.
     */
    public m_2(Object obj, int index) {
        super(1);
        this.l = index;
        this.m = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each of these locals is read by one branch and starts null. That branch assigns it only
        // on some paths, so on the other paths the branch sees null.
        String typeString = null;
        TypeReference typeReference = null;
        DeserializationComponents deserializationComponents = null;
        ViewPropertyAnimator hintAnimator = null;
        SdkComponents sdkComponents = null;
        BackActionProvider backActionProvider = null;
        Boolean useZoomIdCheck = null;
        switch (this.l) {
            case 0:
                // Copies every graphics-layer property from the captured modifier onto the scope,
                // so each time the block runs the layer takes the modifier's current values.
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                SimpleGraphicsLayerModifier layer = (SimpleGraphicsLayerModifier) this.m;
                graphicsLayerScope.setScaleX(layer.getScaleX());
                graphicsLayerScope.setScaleY(layer.getScaleY());
                graphicsLayerScope.setAlpha(layer.getAlpha());
                graphicsLayerScope.setTranslationX(layer.getTranslationX());
                graphicsLayerScope.setTranslationY(layer.getTranslationY());
                graphicsLayerScope.setShadowElevation(layer.getShadowElevation());
                graphicsLayerScope.setRotationX(layer.getRotationX());
                graphicsLayerScope.setRotationY(layer.getRotationY());
                graphicsLayerScope.setRotationZ(layer.getRotationZ());
                graphicsLayerScope.setCameraDistance(layer.getCameraDistance());
                // Properties with inline-class types (transform origin, both shadow colors and
                // compositing strategy) go through LibraryInternals.call under their mangled
                // accessor names. The packed value is passed straight from the getter to the
                // setter without unboxing.
                LibraryInternals.call(graphicsLayerScope, "setTransformOrigin-__ExYCQ", LibraryInternals.call(layer, "getTransformOrigin-SzJe1aQ"));
                graphicsLayerScope.setShape(layer.getShape());
                graphicsLayerScope.setClip(layer.getClip());
                graphicsLayerScope.setRenderEffect(layer.getRenderEffect());
                LibraryInternals.call(graphicsLayerScope, "setAmbientShadowColor-8_81llA", LibraryInternals.call(layer, "getAmbientShadowColor-0d7_KjU"));
                LibraryInternals.call(graphicsLayerScope, "setSpotShadowColor-8_81llA", LibraryInternals.call(layer, "getSpotShadowColor-0d7_KjU"));
                LibraryInternals.call(graphicsLayerScope, "setCompositingStrategy-aDBOjCE", LibraryInternals.call(layer, "getCompositingStrategy--NrFUSI"));
                return Unit.INSTANCE;
            // Draws the captured vector component's root group into the DrawScope it receives.
            case 1:
                ((VectorComponent) this.m).getRoot().draw((DrawScope) obj);
                return Unit.INSTANCE;
            case 2:
                Composition composition = (Composition) this.m;
                // Returns a DisposableEffectResult whose onDispose disposes the captured
                // composition. Nothing is disposed now, only when the effect leaves composition.
                return (DisposableEffectResult) composition::dispose;
            // Forwards the new pointer icon to the captured icon service.
            case 3:
                ((PointerIconService) this.m).setIcon((PointerIcon) obj);
                return Unit.INSTANCE;
            case 4:
                Object pointerHandler = this.m;
                // Cancels the stored pointer continuation, if one is stored, using the received
                // Throwable as the cause. The field is then cleared, so a later call finds null
                // and does not cancel the same continuation again.
                kotlinx.coroutines.CancellableContinuation continuation = (kotlinx.coroutines.CancellableContinuation) LibraryInternals.get(pointerHandler, "pointerAwaiter");
                if (continuation != null) {
                    continuation.cancel((Throwable) obj);
                }
                LibraryInternals.set(pointerHandler, "pointerAwaiter", null);
                return Unit.INSTANCE;
            case 5:
                // Merges the alignment lines reported by one child into the captured parent
                // AlignmentLines.
                AlignmentLinesOwner alignmentLinesOwner = (AlignmentLinesOwner) obj;
                // A child whose place order is Integer.MAX_VALUE contributes no lines and is
                // skipped.
                if (alignmentLinesOwner.getPlaceOrder() == Integer.MAX_VALUE) {
                    return Unit.INSTANCE;
                }
                // A dirty child first lays out its own children, so its alignment-line map is
                // current before it is read below.
                if (alignmentLinesOwner.getAlignmentLines().getDirty$ui()) {
                    alignmentLinesOwner.layoutChildren();
                }
                AlignmentLines alignmentLines = (AlignmentLines) this.m;
                // Adds each line from the child's own map at its stored position, relative to the
                // child's inner coordinator.
                for (Object item : ((Map) LibraryInternals.get(alignmentLinesOwner.getAlignmentLines(), "alignmentLineMap")).entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    LibraryInternals.call(alignmentLines, "addAlignmentLine", (AlignmentLine) entry.getKey(), ((Number) entry.getValue()).intValue(), alignmentLinesOwner.getInnerCoordinator());
                }
                // Walks outward from the child's inner coordinator through each wrapping
                // coordinator until it reaches the parent's inner coordinator. At each step it
                // adds every line that coordinator defines, at the position that coordinator
                // reports for it.
                NodeCoordinator coordinator = alignmentLinesOwner.getInnerCoordinator().getWrappedBy$ui();
                while (!kotlin.jvm.internal.Intrinsics.areEqual(coordinator, alignmentLines.getAlignmentLinesOwner().getInnerCoordinator())) {
                    for (AlignmentLine alignmentLine : ((Map<AlignmentLine, Integer>) LibraryInternals.call(alignmentLines, "getAlignmentLinesMap", coordinator)).keySet()) {
                        LibraryInternals.call(alignmentLines, "addAlignmentLine", alignmentLine, LibraryInternals.call(alignmentLines, "getPositionFor", coordinator, alignmentLine), coordinator);
                    }
                    coordinator = coordinator.getWrappedBy$ui();
                }
                return Unit.INSTANCE;
            case 6:
                // Delegates to the target's scheduleScrollEventIfNeeded with the scroll scope it
                // receives.
                LibraryInternals.call(this.m, "scheduleScrollEventIfNeeded", (ScrollObservationScope) obj);
                return Unit.INSTANCE;
            case 7:
                DisposableSaveableStateRegistry disposableSaveableStateRegistry = (DisposableSaveableStateRegistry) this.m;
                // Follows the same pattern as the composition branch: disposing of the registry is
                // deferred to the effect's onDispose.
                return (DisposableEffectResult) disposableSaveableStateRegistry::dispose;
            case 8:
                Unit unit = Unit.INSTANCE;
                // Sends Unit to the captured channel without suspending. The ChannelResult of
                // trySend is discarded, so a failed send goes unnoticed here.
                LibraryInternals.call(this.m, "trySend-JP2dKIU", unit);
                return unit;
            case 9:
                // Unboxes the captured Role value class to its raw value and sets it as the
                // receiver's role through the mangled static setter.
                LibraryInternals.callStatic(SemanticsPropertiesKt.class, "setRole-kuIjeqM", (SemanticsPropertyReceiver) obj, LibraryInternals.call(this.m, "unbox-impl"));
                return Unit.INSTANCE;
            // Pushes the new Density into the captured layout node.
            case 10:
                ((LayoutNode) this.m).setDensity((Density) obj);
                return Unit.INSTANCE;
            case 11:
                Boolean isActive = (Boolean) obj;
                // Runs only when an explicit false arrives, and null or true do nothing. The
                // session timer is cancelled on every such false, before any other check.
                if (isActive != null && !isActive.booleanValue()) {
                    NavigationHost navigationHost = (NavigationHost) this.m;
                    GallazaViewModel gallazaViewModel = navigationHost.viewModel;
                    ((SessionTimer) gallazaViewModel.pendingQueue.timer).cancel();
                    // The rest runs only once the remaining time has run out, meaning a value of 0
                    // or below. Any positive remaining time leaves the screens as they are.
                    if (gallazaViewModel.pendingQueue.remainingTime <= 0L) {
                        FragmentManager fragmentManager = navigationHost.fragment;
                        // Looks up seven camera, result and confirmation fragments by tag.
                        // Handling continues if any one of them is found, and stops if none are
                        // attached.
                        Fragment documentsCameraFragment = fragmentManager.findFragmentByTag("DocumentsCameraSessionFragment");
                        Fragment faceCameraFragment = fragmentManager.findFragmentByTag("FACE_CAMERA_SESSION_FRAGMENT");
                        Fragment documentResultFragment = fragmentManager.findFragmentByTag("DOCUMENT_PHOTO_RESULT_FRAGMENT");
                        Fragment faceResultFragment = fragmentManager.findFragmentByTag("FACE_CAMERA_RESULT_FRAGMENT");
                        Fragment confirmationFragment = fragmentManager.findFragmentByTag("ConfirmationFragment");
                        Fragment faceAuthCameraFragment = fragmentManager.findFragmentByTag("FaceAuthenticationFaceCameraFragment");
                        Fragment faceAuthResultFragment = fragmentManager.findFragmentByTag("FaceAuthenticationFacePhotoResultFragment");
                        if (documentsCameraFragment != null || faceCameraFragment != null || documentResultFragment != null || faceResultFragment != null || confirmationFragment != null || faceAuthCameraFragment != null || faceAuthResultFragment != null) {
                            GallazaSettingsV2 gallazaSettingsV2 = gallazaViewModel.settingsV2;
                            // Face-authentication sessions are excluded, and nothing more happens
                            // for them.
                            if (!gallazaSettingsV2.getFaceAuthenticationInitialization().isFaceAuthentication()) {
                                CameraHolder stateLiveData = gallazaViewModel.cameraHolder;
                                // If the camera holder's enabled state is already FALSE and the
                                // activity's hasStarted flag is false, the back action runs.
                                // Otherwise the state is set to FALSE, so the next timed-out false
                                // event finds it FALSE.
                                if (kotlin.jvm.internal.Intrinsics.areEqual(stateLiveData.enabledState.getValue(), Boolean.FALSE) && !((BaseActivity) navigationHost.context).hasStarted) {
                                    NavigationDependencies navigationDependencies = navigationHost.navigationDependencies;
                                    // The back handler executes only when the initial session
                                    // fragment is absent from the fragment manager.
                                    if (navigationDependencies.fragment.findFragmentByTag("IdentificationSessionInitialFragment") == null) {
                                        navigationDependencies.backActionHandler.execute();
                                    }
                                    GallazaViewModel dependenciesViewModel = navigationDependencies.viewModel;
                                    // The provider stored on the view model replaces the null
                                    // local when one is present.
                                    BackActionProvider providedBackAction = dependenciesViewModel.backActionProvider;
                                    if (providedBackAction != null) {
                                        backActionProvider = providedBackAction;
                                    }
                                    // Unless the configured back action is CloseSDK, the flags are
                                    // reset first and then the view model handles the back action,
                                    // so handleBackAction sees cleared flags.
                                    if (backActionProvider.getBackAction() != HandleBackActionFromCameraSessionEnum.CloseSDK) {
                                        navigationDependencies.stateResetter.resetFlags();
                                        dependenciesViewModel.handleBackAction();
                                    }
                                } else {
                                    stateLiveData.enabledState.setValue(Boolean.FALSE);
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 12:
                Boolean isReady = (Boolean) obj;
                // Only an explicit true triggers the work, and null or false are ignored.
                if (isReady != null && isReady.booleanValue()) {
                    FlowObserver flowObserver = (FlowObserver) this.m;
                    // Collects the merged form values for the activity and then sets the reset
                    // trigger to null, so the trigger is cleared each time this runs.
                    flowObserver.processViewModel.getMergedFormValues(flowObserver.activity);
                    flowObserver.flowViewModel.uiLiveDataHolder.resetTrigger.setValue(null);
                }
                return Unit.INSTANCE;
            case 13:
                // Turns a bundle response into a download request for the bundle file.
                SmartEnginesBundleResponse smartEnginesBundleResponse = (SmartEnginesBundleResponse) obj;
                // A bundle that does not exist, or one with a null URL, reaches
                // ObjectHelper.requireNonNull with null. That throws NullPointerException with the
                // message "item is null", so no download is requested.
                if (!smartEnginesBundleResponse.getExists() || smartEnginesBundleResponse.getUrl() == null) {
                    io.reactivex.internal.functions.ObjectHelper.requireNonNull(null, "item is null");
                    throw null;
                }
                SmartEnginesRecognizer smartEnginesRecognizer = (SmartEnginesRecognizer) this.m;
                // Requests the file at the bundle URL from the recognizer's API service as an Rx
                // Single.
                io.reactivex.Single smartEnginesFile = smartEnginesRecognizer.apiService.getSmartEnginesFile(smartEnginesBundleResponse.getUrl());
                smartEnginesRecognizer.schedulers.getClass();
                // The download runs on Schedulers.io().
                return RequestAssembly.assemble(smartEnginesFile.subscribeOn(io.reactivex.schedulers.Schedulers.io()), true);
            case 14:
                // On true, selects a fallback flow for document type OTHER with steps FRONT, BACK
                // and FACE. False does nothing.
                if (((Boolean) obj).booleanValue()) {
                    FlowCoordinator flowCoordinator = (FlowCoordinator) this.m;
                    GallazaViewModel flowViewModel = flowCoordinator.viewModel;
                    SdkComponents viewModelComponents = flowViewModel.sdkComponents;
                    if (viewModelComponents != null) {
                        sdkComponents = viewModelComponents;
                    }
                    ((DocumentFlowFactory) sdkComponents.documentFlowFactory.getValue()).getClass();
                    DocumentTypeEnum documentTypeEnum = DocumentTypeEnum.OTHER;
                    // Builds the label from the OTHER enum and the coordinator's host.
                    DocumentTypeLabel documentTypeLabel = DocumentTypeLabels.create(documentTypeEnum, flowCoordinator.host);
                    DocumentTypeItem documentTypeItem = new DocumentTypeItem(documentTypeEnum, documentTypeLabel);
                    // steps holds the FRONT, BACK and FACE items passed to FlowStep. stepItems is
                    // a separate list of the same three names, used only to build progressList
                    // with one StepState per step, in the same order.
                    ArrayList steps = CollectionsKt.arrayListOf(new model.FlowStep[]{new StepItem(Step.FRONT.toString()), new StepItem(Step.BACK.toString()), new StepItem(Step.FACE.toString())});
                    CollectionsKt.arrayListOf(new model.FlowStep[]{new StepItem(Step.FRONT.toString()), new StepItem(Step.BACK.toString()), new StepItem(Step.FACE.toString())});
                    Iterable stepItems = CollectionsKt.arrayListOf(new StepItem[]{new StepItem(Step.FRONT.toString()), new StepItem(Step.BACK.toString()), new StepItem(Step.FACE.toString())});
                    ArrayList progressList = new ArrayList();
                    for (model.FlowStep step : (Iterable<model.FlowStep>) stepItems) {
                        progressList.add(new StepState(step));
                    }
                    // The FlowStep receives the document type, the three steps, their three
                    // progress states and -1 as its final argument.
                    flowViewModel.selectDocumentType(new FlowStep(documentTypeItem, steps, progressList, -1));
                }
                return Unit.INSTANCE;
            case 15:
                Boolean isVisible = (Boolean) obj;
                // The captured LifecycleOwner must be the main activity, or the cast fails.
                GallazaMainActivity gallazaMainActivity = (GallazaMainActivity) ((LifecycleOwner) this.m);
                // True shows the close button. False hides it with GONE, so it takes no layout
                // space. If the activity has no close button, the call is ignored.
                if (isVisible.booleanValue()) {
                    View closeButton = gallazaMainActivity.closeButton;
                    if (closeButton != null) {
                        closeButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    View closeButton = gallazaMainActivity.closeButton;
                    if (closeButton != null) {
                        closeButton.setVisibility(View.GONE);
                    }
                }
                return Unit.INSTANCE;
            case 16:
                Boolean showBanner = (Boolean) obj;
                BaseActivity baseActivity = ((ConnectivityObserver) this.m).context;
                // Looks up a ConstraintLayout, a CardView and a TextView by resource ID on each
                // call, rather than caching them.
                ConstraintLayout constraintLayout = (ConstraintLayout) baseActivity.findViewById(2131362513);
                CardView cardView = (CardView) baseActivity.findViewById(2131362512);
                TextView textView = (TextView) baseActivity.findViewById(2131362479);
                // When showing, the text is set and the container made visible before the card
                // animates in with the default action, so the card animates inside a visible
                // parent. When hiding, only the card is animated here, and the container is handed
                // to the action object built from O_2 with 11.
                if (showBanner.booleanValue()) {
                    textView.setText(baseActivity.getString(2131952314));
                    constraintLayout.setVisibility(View.VISIBLE);
                    ViewUtils.animateVisibility(cardView, showBanner.booleanValue(), UnitFunctionAction.DEFAULT);
                } else {
                    ViewUtils.animateVisibility(cardView, showBanner.booleanValue(), new O_2(constraintLayout, 11));
                }
                return Unit.INSTANCE;
            case 17:
                // Passes the received Throwable to method b of the target's field b.
                LibraryInternals.call(LibraryInternals.get(this.m, "b"), "b", (Throwable) obj);
                return Unit.INSTANCE;
            case 18:
                // Forwards the new comment text to the widget's listener h if one is set. With no
                // listener, the text is dropped.
                kotlin.jvm.functions.Function1 commentListener = ((MicroTalsanoCommentField) this.m).h;
                if (commentListener != null) {
                    commentListener.invoke((String) obj);
                }
                return Unit.INSTANCE;
            case 19:
                // Works the same way as the comment field: the text goes to listener h only when
                // it is non-null.
                kotlin.jvm.functions.Function1 inputListener = ((MicroTalsanoTextInput) this.m).h;
                if (inputListener != null) {
                    inputListener.invoke((String) obj);
                }
                return Unit.INSTANCE;
            case 20:
                ProcessingState processingState = (ProcessingState) obj;
                // A null state does nothing, and the Idle state causes no change either. Only
                // Started, Failed and Finished alter the screen.
                if (processingState != null) {
                    boolean started = processingState instanceof ProcessingStarted;
                    UploadViewController controller = (UploadViewController) this.m;
                    if (started) {
                        // On Started, builds a progress dialog from an inflated layout and makes
                        // it non-cancelable. It then shows the dialog, fades the buttons and hint
                        // to alpha 0 over 300 ms, disables both buttons and hides the card and
                        // overlay.
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder((Context) controller.context, 2132017451);
                        builder.setView(((LayoutInflater) controller.inflater).inflate(2131558495, null));
                        androidx.appcompat.app.AlertDialog progressDialog = builder.create();
                        // The dialog is stored on the controller before it is shown, which lets
                        // the Failed and Finished branches cancel this same instance later.
                        controller.dialog = progressDialog;
                        progressDialog.setCancelable(false);
                        androidx.appcompat.app.AlertDialog shownDialog = (androidx.appcompat.app.AlertDialog) controller.dialog;
                        if (shownDialog != null) {
                            shownDialog.show();
                        }
                        Button button = (Button) controller.continueButton;
                        ViewPropertyAnimator buttonAnimator = button.animate();
                        ViewPropertyAnimator buttonFade;
                        if (buttonAnimator != null) {
                            buttonFade = buttonAnimator.alpha(0.0f);
                        } else {
                            buttonFade = null;
                        }
                        if (buttonFade != null) {
                            buttonFade.setDuration(300L);
                        }
                        // The button is disabled right after its fade starts, so taps are blocked
                        // while it is still partly visible.
                        button.setEnabled(false);
                        View secondaryButton = (View) controller.secondaryButton;
                        ViewPropertyAnimator secondaryAnimator = secondaryButton.animate();
                        ViewPropertyAnimator secondaryFade = secondaryAnimator != null ? secondaryAnimator.alpha(0.0f) : null;
                        if (secondaryFade != null) {
                            secondaryFade.setDuration(300L);
                        }
                        secondaryButton.setEnabled(false);
                        TextView hintText = (TextView) controller.hintText;
                        // The hint view is optional. Without it, hintAnimator stays null and no
                        // duration is set.
                        if (hintText != null && (hintAnimator = hintText.animate()) != null) {
                            hintAnimator = hintAnimator.alpha(0.0f);
                        }
                        if (hintAnimator != null) {
                            hintAnimator.setDuration(300L);
                        }
                        // The card and overlay are hidden with INVISIBLE, which keeps their layout
                        // space.
                        CardView card = (CardView) controller.card;
                        if (card != null) {
                            card.setVisibility(View.INVISIBLE);
                        }
                        View overlay = (View) controller.overlay;
                        if (overlay != null) {
                            overlay.setVisibility(View.INVISIBLE);
                        }
                    } else if (processingState instanceof ProcessingFailed) {
                        // On Failed, cancels any progress dialog and then shows a non-cancelable
                        // error dialog with a title, a message and a positive button wired to
                        // DialogButtonListener(controller, 6).
                        androidx.appcompat.app.AlertDialog currentDialog = (androidx.appcompat.app.AlertDialog) controller.dialog;
                        if (currentDialog != null) {
                            currentDialog.cancel();
                        }
                        androidx.appcompat.app.AlertDialog.Builder errorBuilder = new androidx.appcompat.app.AlertDialog.Builder((Context) controller.context, 2132017451);
                        errorBuilder.setTitle(((Context) controller.context).getResources().getString(2131951931));
                        errorBuilder.setMessage(((Context) controller.context).getResources().getString(2131951904));
                        errorBuilder.setPositiveButton(((Context) controller.context).getResources().getString(2131951924), new DialogButtonListener(controller, 6));
                        androidx.appcompat.app.AlertDialog errorDialog = errorBuilder.create();
                        errorDialog.show();
                        errorDialog.setCancelable(false);
                        // The positive button is fetched after show(), because AlertDialog only
                        // creates its buttons once it is shown. Its text color is then set from a
                        // color resource.
                        TextView positiveButton = errorDialog.getButton(-1);
                        if (positiveButton != null) {
                            positiveButton.setTextColor(androidx.core.content.ContextCompat.getColor((Context) controller.context, 2131099994));
                        }
                    } else if (processingState instanceof ProcessingFinished) {
                        // On Finished, the shared processing state is set back to Idle and the
                        // progress dialog is cancelled. This observer then receives Idle, which
                        // changes nothing.
                        GallazaViewModel processingViewModel = (GallazaViewModel) controller.viewModel;
                        ((MutableLiveData) processingViewModel.processingEvents.state).setValue(ProcessingIdle.INSTANCE);
                        androidx.appcompat.app.AlertDialog finishedDialog = (androidx.appcompat.app.AlertDialog) controller.dialog;
                        if (finishedDialog != null) {
                            finishedDialog.cancel();
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.areEqual(processingState, ProcessingIdle.INSTANCE);
                    }
                }
                return Unit.INSTANCE;
            // Appends each received string to the captured list, keeping order and duplicates.
            case 21:
                ((ArrayList) this.m).add((String) obj);
                return Unit.INSTANCE;
            case 22:
                // Renders a type projection as "*", "in T", "out T" or plain "T".
                KTypeProjection projection = (KTypeProjection) obj;
                ((TypeReference) this.m).getClass();
                // A null variance marks the star projection, which renders as "*".
                kotlin.reflect.KVariance variance = projection.getVariance();
                if (variance == null) {
                    typeString = "*";
                } else {
                    KType projectedType = projection.getType();
                    if (projectedType instanceof TypeReference) {
                        typeReference = (TypeReference) projectedType;
                    }
                    // The text from TypeReference.g(true) is preferred, and String.valueOf of the projected
                    // type is used only when none was produced.
                    if (typeReference != null) {
                        typeString = (String) LibraryInternals.call(typeReference, "asString", true);
                    }
                    if (typeString == null) {
                        typeString = String.valueOf(projectedType);
                    }
                    // Ordinal 0 (INVARIANT) returns the bare type string, 1 (IN) prefixes "in "
                    // and 2 (OUT) prefixes "out ". For example, an IN projection whose type
                    // renders as X becomes "in X".
                    int ordinal = variance.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                            return "out ".concat(typeString);
                        }
                        return "in ".concat(typeString);
                    }
                }
                return typeString;
            case 23:
                // Looks up the package fragment for the received key and returns null when none
                // exists. A fragment that is found is initialized with the components before it is
                // returned, so the caller gets it ready to use.
                DeserializedPackageFragment packageFragment = (DeserializedPackageFragment) LibraryInternals.call(this.m, "findPackage", obj);
                if (packageFragment == null) {
                    return null;
                }
                DeserializationComponents packageComponents = (DeserializationComponents) LibraryInternals.get(this.m, "components");
                if (packageComponents != null) {
                    deserializationComponents = packageComponents;
                }
                packageFragment.initialize(deserializationComponents);
                return packageFragment;
            case 24:
                Object classRequest = obj;
                ClassDeserializer classDeserializer = (ClassDeserializer) this.m;
                classDeserializer.getClass();
                DeserializationComponents deserializerComponents = (DeserializationComponents) LibraryInternals.get(classDeserializer, "components");
                // Fictitious class factories are tried first, in iteration order. The first
                // non-null descriptor is returned and skips deserialization entirely.
                Iterator factories = deserializerComponents.getFictitiousClassDescriptorFactories().iterator();
                while (factories.hasNext()) {
                    ClassDescriptor createdClass = ((ClassDescriptorFactory) factories.next()).createClass((ClassId) LibraryInternals.call(classRequest, "getClassId"));
                    if (createdClass != null) {
                        return createdClass;
                    }
                }
                ClassId classId = (ClassId) LibraryInternals.call(classRequest, "getClassId");
                // Class IDs on the companion's BLACK_LIST are never deserialized and yield null.
                if (ClassDeserializer.Companion.getBLACK_LIST().contains(classId)) {
                    return null;
                }
                // Class data carried by the request is used as given. Otherwise the class data
                // finder is asked, and a miss yields null.
                ClassData classData = (ClassData) LibraryInternals.call(classRequest, "getClassData");
                if (classData == null) {
                    classData = deserializerComponents.getClassDataFinder().findClassData(classId);
                    if (classData == null) {
                        return null;
                    }
                }
                // Whether the class ID has an outer class decides how the deserialization context
                // is obtained below.
                ClassId outerClassId = classId.getOuterClassId();
                // Destructures the name resolver, class proto and metadata version now, and the
                // source element after the context is chosen.
                NameResolver nameResolver = classData.component1();
                ProtoBuf.Class classProto = classData.component2();
                BinaryVersion metadataVersion = classData.component3();
                DeserializationContext deserializationContext;
                if (outerClassId == null) {
                    // Top-level class: find the package fragment that declares it.
                    FqName packageFqName = classId.getPackageFqName();
                    ArrayList packageFragments = new ArrayList();
                    PackageFragmentProviderKt.collectPackageFragmentsOptimizedIfPossible(deserializerComponents.getPackageFragmentProvider(), packageFqName, packageFragments);
                    Iterator fragmentIterator = packageFragments.iterator();
                    PackageFragmentDescriptor containingFragment = null;
                    while (fragmentIterator.hasNext()) {
                        // The first fragment that is not a deserialized one is accepted as it is.
                        // A deserialized fragment is accepted only if its deserialized member
                        // scope lists the class's short name, so scanning stops at the first
                        // match.
                        PackageFragmentDescriptor candidate = (PackageFragmentDescriptor) fragmentIterator.next();
                        if (!(candidate instanceof DeserializedPackageFragment)) {
                            containingFragment = candidate;
                            break;
                        }
                        Name shortName = classId.getShortClassName();
                        MemberScope memberScope = ((DeserializedPackageFragment) candidate).getMemberScope();
                        if (memberScope instanceof DeserializedMemberScope && ((DeserializedMemberScope) memberScope).getClassNames$deserialization().contains(shortName)) {
                            containingFragment = candidate;
                            break;
                        }
                    }
                    // If no fragment in the package matches, the class cannot be placed and null
                    // is returned.
                    if (containingFragment == null) {
                        return null;
                    }
                    // Builds a fresh context around the fragment, using this class's own type
                    // table and version requirements and no type parameters.
                    ProtoBuf.TypeTable typeTableProto = classProto.getTypeTable();
                    TypeTable typeTable = new TypeTable(typeTableProto);
                    VersionRequirementTable emptyRequirements = VersionRequirementTable.Companion.getEMPTY();
                    VersionRequirementTable versionRequirements = VersionRequirementTable.Companion.create(classProto.getVersionRequirementTable());
                    kotlin.collections.EmptyList typeParameters = kotlin.collections.EmptyList.INSTANCE;
                    deserializationContext = new DeserializationContext(deserializerComponents, nameResolver, containingFragment, typeTable, versionRequirements, metadataVersion, null, null, typeParameters);
                } else {
                    // Nested class: reuse the context of its deserialized outer class.
                    ClassDescriptor outerClass = classDeserializer.deserializeClass(outerClassId, null);
                    DeserializedClassDescriptor outerDescriptor;
                    if (outerClass instanceof DeserializedClassDescriptor) {
                        outerDescriptor = (DeserializedClassDescriptor) outerClass;
                    } else {
                        outerDescriptor = null;
                    }
                    // Nested lookups recurse through deserializeClass for the outer ID. An outer
                    // class that is missing, or is not a deserialized descriptor, yields null.
                    if (outerDescriptor == null) {
                        return null;
                    }
                    Name className = classId.getShortClassName();
                    // The outer class must declare this short name as a nested class, otherwise
                    // null. The nested class then shares the outer descriptor's context.
                    if (!outerDescriptor.hasNestedClass$deserialization(className)) {
                        return null;
                    }
                    deserializationContext = outerDescriptor.getC();
                }
                SourceElement sourceElement = classData.component4();
                // Builds the descriptor from the chosen context, the proto, the resolver, the
                // metadata version and the source element.
                return new DeserializedClassDescriptor(deserializationContext, classProto, nameResolver, metadataVersion, sourceElement);
            case 25:
                // Returns the target's containerSource, or SourceElement.NO_SOURCE when that is
                // null, so this branch never returns null.
                Object packageValue = LibraryInternals.get(this.m, "containerSource");
                if (packageValue == null) {
                    packageValue = SourceElement.NO_SOURCE;
                }
                return packageValue;
            // Hands the received failure to the selector's onSelectionFailed.
            case 26:
                ((DocumentTypeSelector) this.m).onSelectionFailed((Throwable) obj);
                return Unit.INSTANCE;
            case 27:
                DataStoreImpl session = (DataStoreImpl) this.m;
                Throwable cause = (Throwable) obj;
                // A non-null cause is published to the in-memory cache as a Final state, so later
                // reads see the failure. A null cause leaves the cache as it is, but the
                // connection check below still runs.
                if (cause != null) {
                    ((DataStoreInMemoryCache) LibraryInternals.get(session, "inMemoryCache")).tryUpdate(new Final(cause));
                }
                // j's value is read and closed only when j.c differs from UNINITIALIZED_VALUE.
                if (((kotlin.Lazy) LibraryInternals.get(session, "storageConnectionDelegate")).isInitialized()) {
                    ((androidx.datastore.core.StorageConnection) ((kotlin.Lazy) LibraryInternals.get(session, "storageConnectionDelegate")).getValue()).close();
                }
                return Unit.INSTANCE;
            case 28:
                // Pushes the received buttons state into the capture view model's buttonsState.
                ButtonsState buttonsState = (ButtonsState) obj;
                ((CaptureViewModel) this.m).buttonsState.setValue(buttonsState);
                return Unit.INSTANCE;
            default:
                // Runs for any index outside 0 to 28 and ignores its argument.
                CameraPermissionFragment cameraPermissionFragment = (CameraPermissionFragment) this.m;
                PermissionChecker permissionChecker = cameraPermissionFragment.permissionChecker;
                // With camera permission granted, the activity's hasStarted flag is cleared and
                // the flow moves on. Without permission, the app's system settings page is opened
                // instead.
                if ((permissionChecker != null ? permissionChecker : null).hasCameraPermission()) {
                    ((BaseActivity) cameraPermissionFragment.getActivity()).hasStarted = false;
                    GallazaViewModel permissionViewModel = cameraPermissionFragment.viewModel;
                    GallazaSettingsV2 permissionSettings = (permissionViewModel != null ? permissionViewModel : null).settingsV2;
                    if ((permissionSettings != null ? permissionSettings : null).getFaceAuthenticationInitialization().isFaceAuthentication()) {
                        // The face-authentication activity takes the permission screen off on a false
                        // scoEvent (FaceAuthenticationCallback 6), uncovering the face camera.
                        ((FaceAuthenticationActivity) cameraPermissionFragment.getActivity()).getViewModel().dialogEvents.scoEvent.setValue(new BooleanEvent(Boolean.FALSE));
                    } else {
                        GallazaViewModel stepViewModel = cameraPermissionFragment.viewModel;
                        CroppingState croppingState = (stepViewModel != null ? stepViewModel : null).currentFlowState;
                        model.StepFlow flowStep = (croppingState != null ? croppingState : null).flowStep;
                        // isLastStep is checked first, so steps.get(index + 1) is reached only
                        // when a next step exists. If the current step is the last one, or the
                        // next step is named FACE, j0.k runs, and otherwise j0.g runs. For
                        // example, with steps FRONT, BACK and FACE and current index 1, the next
                        // step is FACE, so j0.k is called.
                        if (flowStep.isLastStep() || kotlin.jvm.internal.Intrinsics.areEqual(((model.FlowStep) flowStep.getSteps().get(flowStep.getCurrentIndex() + 1)).stepName(), "FACE")) {
                            FragmentManager faceFragmentManager = ((BaseActivity) cameraPermissionFragment.getActivity()).getSupportFragmentManager();
                            j0.k(faceFragmentManager, false);
                        } else {
                            FragmentManager supportFragmentManager = ((BaseActivity) cameraPermissionFragment.getActivity()).getSupportFragmentManager();
                            GallazaViewModel settingsViewModel = cameraPermissionFragment.viewModel;
                            app.crash.PartnerInfoHolder flowSettingsHolder = settingsViewModel.flowSettingsHolder;
                            // useZoomIdCheck stays null when there is no partner settings holder,
                            // and it is passed on as null in that case.
                            if (flowSettingsHolder != null) {
                                useZoomIdCheck = ((PartnerInfo) flowSettingsHolder.b).getUseZoomIdCheck();
                            }
                            j0.g(supportFragmentManager, Boolean.FALSE, useZoomIdCheck, false);
                        }
                    }
                } else {
                    // Builds an application-details settings intent whose data is a package URI
                    // made from the application context's package name, and then starts it from
                    // the fragment.
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Context applicationContext = cameraPermissionFragment.requireContext().getApplicationContext();
                    intent.setData(Uri.fromParts("package", applicationContext != null ? applicationContext.getPackageName() : null, null));
                    cameraPermissionFragment.startActivity(intent);
                }
                return Unit.INSTANCE;
        }
    }
}
