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
import androidx.compose.ui.graphics.vector.VectorPainter$RenderVector$2$invoke$$inlined$onDispose$1;
import androidx.compose.ui.input.pointer.PointerIcon;
import androidx.compose.ui.input.pointer.PointerIconService;
import androidx.compose.ui.input.pointer.s;
import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.node.AlignmentLines;
import androidx.compose.ui.node.AlignmentLinesOwner;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.node.O_2;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt$ProvideAndroidCompositionLocals$2$invoke$$inlined$onDispose$1;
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

import i1.P_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.reflect.KTypeProjection;
import kotlin.reflect.KType;

import ve.t_2;

import we.F_2;
import we.Q_2;
import we.w_2;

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

    public final int l;
    public final Object m;

    /**
     * index must match a case in invoke; any value not listed runs the camera permission branch.
     */
    public m_2(Object obj, int index) {
        super(1);
        this.l = index;
        this.m = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        String typeString = null;
        TypeReference typeReference = null;
        hf.k_2 deserializationComponents = null;
        ViewPropertyAnimator hintAnimator = null;
        SdkComponents sdkComponents = null;
        BackActionProvider backActionProvider = null;
        Boolean useZoomIdCheck = null;
        switch (this.l) {
            case 0:
                // All seventeen layer properties are written on every call, so the scope holds
                // exactly the values in layer.
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                o_2 layer = (o_2) this.m;
                graphicsLayerScope.setScaleX(layer.b);
                graphicsLayerScope.setScaleY(layer.c);
                graphicsLayerScope.setAlpha(layer.d);
                graphicsLayerScope.setTranslationX(layer.e);
                graphicsLayerScope.setTranslationY(layer.f);
                graphicsLayerScope.setShadowElevation(layer.g);
                graphicsLayerScope.setRotationX(layer.h);
                graphicsLayerScope.setRotationY(layer.i);
                graphicsLayerScope.setRotationZ(layer.j);
                graphicsLayerScope.setCameraDistance(layer.k);
                graphicsLayerScope.setTransformOrigin___ExYCQ(layer.l);
                graphicsLayerScope.setShape(layer.m);
                graphicsLayerScope.setClip(layer.n);
                graphicsLayerScope.setRenderEffect(layer.o);
                graphicsLayerScope.setAmbientShadowColor_8_81llA(layer.p);
                graphicsLayerScope.setSpotShadowColor_8_81llA(layer.q);
                graphicsLayerScope.setCompositingStrategy_aDBOjCE(layer.r);
                return Unit.INSTANCE;
            case 1:
                ((VectorComponent) this.m).getRoot().draw((DrawScope) obj);
                return Unit.INSTANCE;
            case 2:
                Composition composition = (Composition) this.m;
                return new VectorPainter$RenderVector$2$invoke$$inlined$onDispose$1(composition);
            case 3:
                ((PointerIconService) this.m).setIcon((PointerIcon) obj);
                return Unit.INSTANCE;
            case 4:
                // d is cleared after the throwable is passed to it, so a later call finds null and
                // passes nothing on.
                s pointerHandler = (s) this.m;
                kotlinx.coroutines.CancellableContinuation continuation = pointerHandler.d;
                if (continuation != null) {
                    continuation.cancel((Throwable) obj);
                }
                pointerHandler.d = null;
                return Unit.INSTANCE;
            case 5:
                AlignmentLinesOwner alignmentLinesOwner = (AlignmentLinesOwner) obj;
                // Owners that are not placed add nothing.
                if (!alignmentLinesOwner.isPlaced()) {
                    return Unit.INSTANCE;
                }
                // Children are laid out again first when the owner's lines are dirty, so the map
                // read below is current.
                if (alignmentLinesOwner.getAlignmentLines().getDirty$ui_release()) {
                    alignmentLinesOwner.layoutChildren();
                }
                AlignmentLines alignmentLines = (AlignmentLines) this.m;
                for (Object item : alignmentLinesOwner.getAlignmentLines().alignmentLineMap.entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    alignmentLines.addAlignmentLine((AlignmentLine) entry.getKey(), ((Number) entry.getValue()).intValue(), alignmentLinesOwner.getInnerCoordinator());
                }
                // Walks the wrappedBy chain up to the inner coordinator of the AlignmentLines' own
                // owner, adding the lines each coordinator in between reports. The walk stops only
                // on reaching that coordinator, so it has to lie on the chain.
                NodeCoordinator coordinator = alignmentLinesOwner.getInnerCoordinator().getWrappedBy$ui_release();
                while (!kotlin.jvm.internal.Intrinsics.areEqual(coordinator, alignmentLines.getAlignmentLinesOwner().getInnerCoordinator())) {
                    for (AlignmentLine alignmentLine : alignmentLines.getAlignmentLinesMap(coordinator).keySet()) {
                        alignmentLines.addAlignmentLine(alignmentLine, alignmentLines.getPositionFor(coordinator, alignmentLine), coordinator);
                    }
                    coordinator = coordinator.getWrappedBy$ui_release();
                }
                return Unit.INSTANCE;
            case 6:
                ((AndroidComposeViewAccessibilityDelegateCompat) this.m).sendScrollEventIfNeeded((ScrollObservationScope) obj);
                return Unit.INSTANCE;
            case 7:
                DisposableSaveableStateRegistry disposableSaveableStateRegistry = (DisposableSaveableStateRegistry) this.m;
                return new AndroidCompositionLocals_androidKt$ProvideAndroidCompositionLocals$2$invoke$$inlined$onDispose$1(disposableSaveableStateRegistry);
            case 8:
                Unit unit = Unit.INSTANCE;
                ((Bf.o_2) this.m).q(unit);
                return unit;
            case 9:
                SemanticsPropertiesKt.setRole_kuIjeqM((SemanticsPropertyReceiver) obj, ((Role) this.m).unbox_impl());
                return Unit.INSTANCE;
            case 10:
                ((LayoutNode) this.m).setDensity((Density) obj);
                return Unit.INSTANCE;
            case 11:
                Boolean isActive = (Boolean) obj;
                // Only an explicit false acts; null and true are ignored. The timer is cancelled
                // on every false, but the rest runs only when no time remains.
                if (isActive != null && !isActive.booleanValue()) {
                    NavigationHost navigationHost = (NavigationHost) this.m;
                    GallazaViewModel gallazaViewModel = navigationHost.viewModel;
                    ((SessionTimer) gallazaViewModel.pendingQueue.timer).cancel();
                    if (gallazaViewModel.pendingQueue.remainingTime <= 0L) {
                        FragmentManager fragmentManager = navigationHost.fragment;
                        Fragment documentsCameraFragment = fragmentManager.findFragmentByTag("DocumentsCameraSessionFragment");
                        Fragment faceCameraFragment = fragmentManager.findFragmentByTag("FACE_CAMERA_SESSION_FRAGMENT");
                        Fragment documentResultFragment = fragmentManager.findFragmentByTag("DOCUMENT_PHOTO_RESULT_FRAGMENT");
                        Fragment faceResultFragment = fragmentManager.findFragmentByTag("FACE_CAMERA_RESULT_FRAGMENT");
                        Fragment confirmationFragment = fragmentManager.findFragmentByTag("ConfirmationFragment");
                        Fragment faceAuthCameraFragment = fragmentManager.findFragmentByTag("FaceAuthenticationFaceCameraFragment");
                        Fragment faceAuthResultFragment = fragmentManager.findFragmentByTag("FaceAuthenticationFacePhotoResultFragment");
                        // The timeout step runs only while one of these capture, result or
                        // confirmation fragments is present under its tag.
                        if (documentsCameraFragment != null || faceCameraFragment != null || documentResultFragment != null || faceResultFragment != null || confirmationFragment != null || faceAuthCameraFragment != null || faceAuthResultFragment != null) {
                            GallazaSettingsV2 gallazaSettingsV2 = gallazaViewModel.settingsV2;
                            if (gallazaSettingsV2 == null) {
                                gallazaSettingsV2 = null;
                            }
                            // Face authentication sessions skip this timeout handling.
                            if (!gallazaSettingsV2.getFaceAuthenticationInitialization().isFaceAuthentication()) {
                                StateLiveData stateLiveData = gallazaViewModel.cameraHolder;
                                // Only when enabledState is already false and the activity has not
                                // started does the session go back. Otherwise enabledState is just
                                // set to false.
                                if (kotlin.jvm.internal.Intrinsics.areEqual(stateLiveData.enabledState.getValue(), Boolean.FALSE) && !((BaseActivity) navigationHost.context).hasStarted) {
                                    NavigationDependencies navigationDependencies = navigationHost.navigationDependencies;
                                    // The back handler is skipped while the initial session
                                    // fragment is present.
                                    if (navigationDependencies.fragment.findFragmentByTag("IdentificationSessionInitialFragment") == null) {
                                        navigationDependencies.backActionHandler.execute();
                                    }
                                    GallazaViewModel dependenciesViewModel = navigationDependencies.viewModel;
                                    BackActionProvider providedBackAction = dependenciesViewModel.backActionProvider;
                                    if (providedBackAction != null) {
                                        backActionProvider = providedBackAction;
                                    }
                                    // With the CloseSDK back action, the state reset and
                                    // handleBackAction are left out.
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
                // Runs only on true. resetTrigger is set to null after the form values are merged.
                if (isReady != null && isReady.booleanValue()) {
                    FlowObserver flowObserver = (FlowObserver) this.m;
                    flowObserver.processViewModel.getMergedFormValues(flowObserver.activity);
                    flowObserver.flowViewModel.uiLiveDataHolder.resetTrigger.setValue(null);
                }
                return Unit.INSTANCE;
            case 13:
                SmartEnginesBundleResponse smartEnginesBundleResponse = (SmartEnginesBundleResponse) obj;
                // A bundle counts only when it exists and has a URL; anything else is rejected
                // before a download is requested.
                if (!smartEnginesBundleResponse.getExists() || smartEnginesBundleResponse.getUrl() == null) {
                    io.reactivex.internal.functions.ObjectHelper.requireNonNull(null, "item is null");
                    throw null;
                }
                SmartEnginesRecognizer smartEnginesRecognizer = (SmartEnginesRecognizer) this.m;
                io.reactivex.Single smartEnginesFile = smartEnginesRecognizer.apiService.getSmartEnginesFile(smartEnginesBundleResponse.getUrl());
                smartEnginesRecognizer.schedulers.getClass();
                // The download runs on Schedulers.io().
                return RequestAssembly.assemble(smartEnginesFile.subscribeOn(io.reactivex.schedulers.Schedulers.io()), true);
            case 14:
                // Only true starts the flow; false does nothing.
                if (((Boolean) obj).booleanValue()) {
                    FlowCoordinator flowCoordinator = (FlowCoordinator) this.m;
                    GallazaViewModel flowViewModel = flowCoordinator.viewModel;
                    SdkComponents viewModelComponents = flowViewModel.sdkComponents;
                    if (viewModelComponents != null) {
                        sdkComponents = viewModelComponents;
                    }
                    ((DocumentFlowFactory) sdkComponents.documentFlowFactory.getValue()).getClass();
                    DocumentTypeEnum documentTypeEnum = DocumentTypeEnum.OTHER;
                    DocumentTypeLabel documentTypeLabel = DocumentTypeLabels.create(documentTypeEnum, flowCoordinator.host);
                    DocumentTypeItem documentTypeItem = new DocumentTypeItem(documentTypeEnum, documentTypeLabel);
                    // FRONT, BACK and FACE are listed in that order for an OTHER document type.
                    // The FlowStep starts at index -1, before the first step, so currentIndex + 1
                    // selects FRONT.
                    ArrayList steps = CollectionsKt.arrayListOf(new model.FlowStep[]{new StepItem(Step.FRONT.toString()), new StepItem(Step.BACK.toString()), new StepItem(Step.FACE.toString())});
                    CollectionsKt.arrayListOf(new model.FlowStep[]{new StepItem(Step.FRONT.toString()), new StepItem(Step.BACK.toString()), new StepItem(Step.FACE.toString())});
                    Iterable stepItems = CollectionsKt.arrayListOf(new StepItem[]{new StepItem(Step.FRONT.toString()), new StepItem(Step.BACK.toString()), new StepItem(Step.FACE.toString())});
                    ArrayList progressList = new ArrayList();
                    // One StepProgress is made per step, in step order.
                    for (model.FlowStep step : (Iterable<model.FlowStep>) stepItems) {
                        progressList.add(new StepState(step));
                    }
                    flowViewModel.selectDocumentType(new FlowStep(documentTypeItem, steps, progressList, -1));
                }
                return Unit.INSTANCE;
            case 15:
                Boolean isVisible = (Boolean) obj;
                GallazaMainActivity gallazaMainActivity = (GallazaMainActivity) ((LifecycleOwner) this.m);
                // 0 is VISIBLE and 8 is GONE; a missing closeButton is skipped.
                if (isVisible.booleanValue()) {
                    View closeButton = gallazaMainActivity.closeButton;
                    if (closeButton != null) {
                        closeButton.setVisibility(0);
                    }
                } else {
                    View closeButton = gallazaMainActivity.closeButton;
                    if (closeButton != null) {
                        closeButton.setVisibility(8);
                    }
                }
                return Unit.INSTANCE;
            case 16:
                Boolean showBanner = (Boolean) obj;
                BaseActivity baseActivity = ((ConnectivityObserver) this.m).context;
                ConstraintLayout constraintLayout = (ConstraintLayout) baseActivity.findViewById(2131362513);
                CardView cardView = (CardView) baseActivity.findViewById(2131362512);
                TextView textView = (TextView) baseActivity.findViewById(2131362479);
                // The text is set and the container made visible before the card animates in. On
                // hide, the container goes only to the animation's action and is not hidden here.
                if (showBanner.booleanValue()) {
                    textView.setText(baseActivity.getString(2131952314));
                    constraintLayout.setVisibility(0);
                    ViewUtils.animateVisibility(cardView, showBanner.booleanValue(), UnitFunctionAction.DEFAULT);
                } else {
                    ViewUtils.animateVisibility(cardView, showBanner.booleanValue(), new O_2(constraintLayout, 11));
                }
                return Unit.INSTANCE;
            case 17:
                ((d.c) this.m).b.b((Throwable) obj);
                return Unit.INSTANCE;
            // Text is passed on only when a listener is set; without one it is dropped.
            case 18:
                kotlin.jvm.functions.Function1 commentListener = ((MicroTalsanoCommentField) this.m).h;
                if (commentListener != null) {
                    commentListener.invoke((String) obj);
                }
                return Unit.INSTANCE;
            // Text is passed on only when a listener is set; without one it is dropped.
            case 19:
                kotlin.jvm.functions.Function1 inputListener = ((MicroTalsanoTextInput) this.m).h;
                if (inputListener != null) {
                    inputListener.invoke((String) obj);
                }
                return Unit.INSTANCE;
            case 20:
                ProcessingState processingState = (ProcessingState) obj;
                // A null state is ignored.
                if (processingState != null) {
                    boolean started = processingState instanceof ProcessingStarted;
                    UploadViewController controller = (UploadViewController) this.m;
                    if (started) {
                        // Started: a progress dialog that cannot be cancelled goes up. The
                        // controls then fade to alpha 0 over 300 ms and are disabled, so they
                        // cannot be pressed during processing.
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder((Context) controller.context, 2132017451);
                        builder.setView(((LayoutInflater) controller.inflater).inflate(2131558495, null));
                        androidx.appcompat.app.AlertDialog progressDialog = builder.create();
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
                        button.setEnabled(false);
                        View secondaryButton = (View) controller.secondaryButton;
                        ViewPropertyAnimator secondaryAnimator = secondaryButton.animate();
                        ViewPropertyAnimator secondaryFade = secondaryAnimator != null ? secondaryAnimator.alpha(0.0f) : null;
                        if (secondaryFade != null) {
                            secondaryFade.setDuration(300L);
                        }
                        secondaryButton.setEnabled(false);
                        TextView hintText = (TextView) controller.hintText;
                        // hintText may be null, and then nothing is animated.
                        if (hintText != null && (hintAnimator = hintText.animate()) != null) {
                            hintAnimator = hintAnimator.alpha(0.0f);
                        }
                        if (hintAnimator != null) {
                            hintAnimator.setDuration(300L);
                        }
                        CardView card = (CardView) controller.card;
                        if (card != null) {
                            // Visibility 4 is INVISIBLE, so the card and overlay keep their layout
                            // space while hidden.
                            card.setVisibility(4);
                        }
                        View overlay = (View) controller.overlay;
                        if (overlay != null) {
                            overlay.setVisibility(4);
                        }
                    } else if (processingState instanceof ProcessingFailed) {
                        // Failed: the progress dialog is closed before the error dialog opens, so
                        // only one dialog is shown.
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
                        // -1 selects the positive button. It is looked up after show() and
                        // recoloured only when it is present.
                        TextView positiveButton = errorDialog.getButton(-1);
                        if (positiveButton != null) {
                            positiveButton.setTextColor(androidx.core.content.ContextCompat.getColor((Context) controller.context, 2131099994));
                        }
                    } else if (processingState instanceof ProcessingFinished) {
                        // Finished: the state goes back to ProcessingIdle before the dialog
                        // closes, so a later Started builds a new dialog.
                        GallazaViewModel processingViewModel = (GallazaViewModel) controller.viewModel;
                        ((MutableLiveData) processingViewModel.processingEvents.state).setValue(ProcessingIdle.INSTANCE);
                        androidx.appcompat.app.AlertDialog finishedDialog = (androidx.appcompat.app.AlertDialog) controller.dialog;
                        if (finishedDialog != null) {
                            finishedDialog.cancel();
                        }
                    } else {
                        // Idle changes nothing on screen.
                        kotlin.jvm.internal.Intrinsics.areEqual(processingState, ProcessingIdle.INSTANCE);
                    }
                }
                return Unit.INSTANCE;
            case 21:
                ((ArrayList) this.m).add((String) obj);
                return Unit.INSTANCE;
            case 22:
                // Renders a type projection as "*", "in T", "out T" or plain "T".
                KTypeProjection projection = (KTypeProjection) obj;
                ((TypeReference) this.m).getClass();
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
                        typeString = typeReference.g(true);
                    }
                    if (typeString == null) {
                        typeString = String.valueOf(projectedType);
                    }
                    // Ordinal 0 prints the bare type, 1 adds "in " and 2 adds "out "; any other
                    // ordinal throws. Example: ordinal 1 with type text "Int" gives "in Int".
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
                // A null fragment goes back unchanged. A found fragment gets its components
                // through m1 before it is returned.
                if_.c packageFragment = ((t_2) this.m).d((Ue.c) obj);
                if (packageFragment == null) {
                    return null;
                }
                hf.k_2 packageComponents = ((t_2) this.m).d;
                if (packageComponents != null) {
                    deserializationComponents = packageComponents;
                }
                packageFragment.m1(deserializationComponents);
                return packageFragment;
            case 24:
                hf.h_2 classRequest = (hf.h_2) obj;
                hf.i_2 classDeserializer = (hf.i_2) this.m;
                classDeserializer.getClass();
                hf.k_2 deserializerComponents = classDeserializer.a;
                // Factories in j are asked first, in iteration order, and the first non-null class
                // wins; metadata is read only when every factory returns null.
                Iterator factories = deserializerComponents.j.iterator();
                while (factories.hasNext()) {
                    we.f_2 createdClass = ((ye.c) factories.next()).b(classRequest.a);
                    if (createdClass != null) {
                        return createdClass;
                    }
                }
                Ue.b classId = classRequest.a;
                // Ids in hf.i_2.c always resolve to null, even when class data exists for them.
                if (hf.i_2.c.contains(classId)) {
                    return null;
                }
                hf.f_2 classData = classRequest.b;
                // Data carried by the request is used before a lookup through d; when neither has
                // data the result is null.
                if (classData == null) {
                    classData = deserializerComponents.d.d(classId);
                    if (classData == null) {
                        return null;
                    }
                }
                Ue.b outerClassId = classId.g();
                Re.f_2 nameResolver = classData.a;
                Pe.j_2 classProto = classData.b;
                Re.a_2 metadataVersion = classData.c;
                C7.e_2 deserializationContext;
                // Top-level class: it needs a package fragment for its package that actually
                // declares it.
                if (outerClassId == null) {
                    // Top-level class: find the package fragment that declares it.
                    Ue.c packageFqName = classId.h();
                    ArrayList packageFragments = new ArrayList();
                    w_2.b(deserializerComponents.f, packageFqName, packageFragments);
                    Iterator fragmentIterator = packageFragments.iterator();
                    F_2 containingFragment = null;
                    while (fragmentIterator.hasNext()) {
                        F_2 candidate = (F_2) fragmentIterator.next();
                        // A fragment that is not an if_.c is accepted without checking its
                        // members. An if_.c fragment is accepted only when its member scope is a
                        // jf.o_2 that lists the class's short name.
                        if (!(candidate instanceof if_.c)) {
                            containingFragment = candidate;
                            break;
                        }
                        Ue.g_2 shortName = classId.j();
                        ef.n_2 memberScope = ((if_.c) candidate).Z();
                        if (memberScope instanceof jf.o_2 && ((jf.o_2) memberScope).m().contains(shortName)) {
                            containingFragment = candidate;
                            break;
                        }
                    }
                    // No declaring fragment means no descriptor, and null is returned instead of a
                    // class with no container.
                    if (containingFragment == null) {
                        return null;
                    }
                    Pe.X_2 typeTableProto = classProto.F;
                    C1.g_2 typeTable = new C1.g_2(typeTableProto);
                    Re.h_2 emptyRequirements = Re.h_2.b;
                    Re.h_2 versionRequirements = M5.h_2.a(classProto.H);
                    kotlin.collections.EmptyList typeParameters = kotlin.collections.EmptyList.INSTANCE;
                    deserializationContext = new C7.e_2(deserializerComponents, nameResolver, containingFragment, typeTable, versionRequirements, metadataVersion, null, null, typeParameters);
                } else {
                    // Nested class: reuse the context of its deserialized outer class.
                    we.f_2 outerClass = (we.f_2) classDeserializer.b_3.invoke(new hf.h_2(outerClassId, null));
                    jf.h_2 outerDescriptor;
                    if (outerClass instanceof jf.h_2) {
                        outerDescriptor = (jf.h_2) outerClass;
                    } else {
                        outerDescriptor = null;
                    }
                    // Null unless the outer class is a jf.h_2 whose scope lists this nested name;
                    // a nested class then shares its outer class's deserialization context.
                    if (outerDescriptor == null) {
                        return null;
                    }
                    Ue.g_2 className = classId.j();
                    if (!outerDescriptor.N().m().contains(className)) {
                        return null;
                    }
                    deserializationContext = outerDescriptor.m;
                }
                Q_2 sourceElement = classData.d;
                return new jf.h_2(deserializationContext, classProto, nameResolver, metadataVersion, sourceElement);
            case 25:
                // Q_2.a stands in when j is unset, so this never returns null.
                Object packageValue = ((if_.c) this.m).j;
                if (packageValue == null) {
                    packageValue = Q_2.a;
                }
                return packageValue;
            case 26:
                ((hi.d_2) this.m).b.b((Throwable) obj);
                return Unit.INSTANCE;
            case 27:
                P_2 session = (P_2) this.m;
                Throwable cause = (Throwable) obj;
                // A non-null cause is reported through h before j's value is closed.
                if (cause != null) {
                    session.h.x(new i1.Q_2(cause));
                }
                // j's value is read and closed only when j.c differs from UNINITIALIZED_VALUE.
                if (session.j.c != kotlin.UNINITIALIZED_VALUE.INSTANCE) {
                    ((k1.i_2) session.j.getValue()).close();
                }
                return Unit.INSTANCE;
            case 28:
                ButtonsState buttonsState = (ButtonsState) obj;
                ((CaptureViewModel) this.m).buttonsState.setValue(buttonsState);
                return Unit.INSTANCE;
            default:
                CameraPermissionFragment cameraPermissionFragment = (CameraPermissionFragment) this.m;
                PermissionChecker permissionChecker = cameraPermissionFragment.permissionChecker;
                // With permission granted, hasStarted is cleared before the flow moves on.
                if ((permissionChecker != null ? permissionChecker : null).hasCameraPermission()) {
                    ((BaseActivity) cameraPermissionFragment.getActivity()).hasStarted = false;
                    GallazaViewModel permissionViewModel = cameraPermissionFragment.viewModel;
                    GallazaSettingsV2 permissionSettings = (permissionViewModel != null ? permissionViewModel : null).settingsV2;
                    if ((permissionSettings != null ? permissionSettings : null).getFaceAuthenticationInitialization().isFaceAuthentication()) {
                        ((FaceAuthenticationActivity) cameraPermissionFragment.getActivity()).getViewModel().cameraPermissionResult.l(new BooleanEvent(Boolean.TRUE));
                    } else {
                        GallazaViewModel stepViewModel = cameraPermissionFragment.viewModel;
                        CroppingState croppingState = (stepViewModel != null ? stepViewModel : null).currentFlowState;
                        model.StepFlow flowStep = (croppingState != null ? croppingState : null).flowStep;
                        // isLastStep is tested first, so steps.get(currentIndex + 1) is reached
                        // only when a next step exists. With currentIndex -1 that reads index 0.
                        if (flowStep.isLastStep() || kotlin.jvm.internal.Intrinsics.areEqual(((model.FlowStep) flowStep.getSteps().get(flowStep.getCurrentIndex() + 1)).stepName(), "FACE")) {
                            FragmentManager faceFragmentManager = ((BaseActivity) cameraPermissionFragment.getActivity()).getSupportFragmentManager();
                            // j0.k follows when there is no next step or the next step is named
                            // "FACE". Any other next step goes through j0.g.
                            j0.k(faceFragmentManager, false);
                        } else {
                            FragmentManager supportFragmentManager = ((BaseActivity) cameraPermissionFragment.getActivity()).getSupportFragmentManager();
                            GallazaViewModel settingsViewModel = cameraPermissionFragment.viewModel;
                            if (settingsViewModel == null) {
                                settingsViewModel = null;
                            }
                            app.crash.PartnerInfoHolder flowSettingsHolder = settingsViewModel.flowSettingsHolder;
                            if (flowSettingsHolder != null) {
                                // useZoomIdCheck stays null when there is no flowSettingsHolder,
                                // and it is passed on as null.
                                useZoomIdCheck = ((PartnerInfo) flowSettingsHolder.b).getUseZoomIdCheck();
                            }
                            j0.g(supportFragmentManager, Boolean.FALSE, useZoomIdCheck, false);
                        }
                    }
                } else {
                    // Without permission, this opens the system details screen for this app.
                    // Example: package name "com.example" gives the data Uri
                    // "package:com.example".
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Context applicationContext = cameraPermissionFragment.requireContext().getApplicationContext();
                    intent.setData(Uri.fromParts("package", applicationContext != null ? applicationContext.getPackageName() : null, null));
                    cameraPermissionFragment.startActivity(intent);
                }
                return Unit.INSTANCE;
        }
    }
}
