/*
 * Drives the camera on-boarding fragment from two LiveData streams. Liveness updates show or hide
 * the host activity's loading dialog, or post a fatal liveness error through the main view model.
 * Step updates adjust the step's title, pick an instructions heading, and choose a centre still
 * image or instruction video from the step name, partner flags and document type. These go into a
 * StaticCameraOnBoardingComposeViewResources that is then read back to fill the fragment's views.
 * Still images enable the button state at once, while videos start a ButtonCountdownJob with the
 * step's countdown and make the fragment the texture view's surface listener.
 */
package app.confirmation.ui;


import strings.InstructionsProvider;
import strings.LocalizedStrings;

import android.content.Context;
import android.net.Uri;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.bridge.BaseActivity;

import camera.CameraOnBoardingViewModel;

import com.gallaza.gallazaSdk.SdkResponseModels.GallazaError;
import com.gallaza.gallazaSdk.SdkResponseModels.GallazaErrorResponse;
import com.gallaza.gallazaSdk.api.ui.StaticCameraOnBoardingComposeViewResources;
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;
import com.gallaza.gallazaSdk.features.confirmation.ui.state.CameraOnBoardingScreenButtonState;
import com.gallaza.gallazaSdk.features.confirmation.ui.uiviewmodel.OnBoardingButtonTitles;
import com.gallaza.gallazaSdk.features.confirmation.ui.uiviewmodel.OnBoardingCenterImageUIViewModel;
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.DocumentTypeEnum;
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.Step;
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo;

import document.DocumentInfo;
import document.SelectedDocument;

import documents.DocumentRules;

import events.Event;

import instructions.InstructionsAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import liveness.LivenessFailed;
import liveness.LivenessIdle;
import liveness.LivenessInProgress;
import liveness.LivenessState;

import loading.LoadingDialog;

import app.gallaza.ui.GallazaViewModel;

import partner.PartnerConfig;

import selection.DocumentSelection;

import steps.EmptyTitle;
import steps.OnBoardingStep;
import steps.OnBoardingTitle;
import steps.ResourceTitle;
import steps.TextTitle;

import touch.BlockingTouchListener;
import kotlin.NoWhenBranchMatchedException;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;


/**
 * Observer for the camera on-boarding screen: kind 0 reacts to liveness states,
 * any other kind renders the current on-boarding step.
 */
public final class OnBoardingObserver implements Observer {
    /**
     * Picks the branch in onChanged: 0 expects LivenessState values and anything else expects
     * OnBoardingStep values. A value of the wrong type fails its cast with ClassCastException.
     */
    public final int kind;
    /**
     * Owner of every view, view model and activity reference read or written below.
     */
    public final CameraOnBoardingFragment fragment;

    public OnBoardingObserver(CameraOnBoardingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                {
                    LivenessState livenessState = (LivenessState) value;
                    boolean idle = Intrinsics.areEqual(livenessState, LivenessIdle.INSTANCE);
                    CameraOnBoardingFragment screen = fragment;
                    GallazaViewModel emptyViewModel = null;
                    // Stays null unless the host activity supplies a loading dialog. Both dialog
                    // calls check it first, so a missing dialog just skips the show or hide.
                    LoadingDialog dialog = null;
                    if (idle) {
                        // Precondition: the fragment must be attached to an GallazaMainActivity.
                        // This idle path casts the activity directly. The in-progress path below
                        // checks with instanceof, and a null dialog is skipped.
                        LoadingDialog loadingDialog = ((GallazaMainActivity) screen.getActivity()).loadingDialog;
                        if (loadingDialog != null) {
                            dialog = loadingDialog;
                        }
                        if (dialog != null) {
                            dialog.hide();
                        }
                    } else if (livenessState instanceof LivenessInProgress) {
                        // The activity may be null or of another type. Only a GallazaMainActivity
                        // is asked for its dialog; otherwise nothing is shown.
                        FragmentActivity activity = screen.getActivity();
                        BaseActivity baseActivity;
                        if (activity instanceof GallazaMainActivity) {
                            baseActivity = (GallazaMainActivity) activity;
                        } else {
                            baseActivity = null;
                        }
                        if (baseActivity != null) {
                            LoadingDialog loadingDialog = baseActivity.loadingDialog;
                            if (loadingDialog != null) {
                                dialog = loadingDialog;
                            }
                        }
                        if (dialog != null) {
                            // Passes the fragment's view lifecycle owner, so this must run while
                            // the fragment's view exists; getViewLifecycleOwner throws
                            // IllegalStateException otherwise.
                            dialog.show(screen.getViewLifecycleOwner(), screen);
                        }
                    } else if (livenessState instanceof LivenessFailed && screen.getActivity() != null) {
                        // Reached only for LivenessFailed while an activity is attached, which
                        // requireActivity on the next lines needs. A failure arriving while
                        // detached, or any other state, does nothing. mainViewModel must be set.
                        GallazaViewModel mainViewModel = screen.mainViewModel;
                        GallazaViewModel viewModel = mainViewModel != null ? mainViewModel : emptyViewModel;
                        String message = LocalizedStrings.get(screen.requireActivity(), "FACE_LIVENESSS_ERROR_IDENTIFIER");
                        // The same identifier serves as the error code and as the key of the
                        // localized message.
                        GallazaErrorResponse response = new GallazaErrorResponse("FACE_LIVENESSS_ERROR_IDENTIFIER", message);
                        Boolean isFatal = Boolean.TRUE;
                        // Reported as fatal, with isFatal TRUE and 1200 as the third argument.
                        viewModel.showError(new GallazaError(response, isFatal, 1200));
                    }
                    return;
                }
            default:
                {
                    // A null step skips the whole branch, so the screen keeps what it showed
                    // before.
                    OnBoardingStep onBoardingStep = (OnBoardingStep) value;
                    if (onBoardingStep != null) {
                        OnBoardingTitle title = onBoardingStep.title;
                        // The title is adjusted in place according to its kind. A ResourceTitle
                        // gets a subtitle id chosen by step. A TextTitle is swapped for the main
                        // view model's current step title. Any other title passes through
                        // unchanged.
                        boolean hasResourceTitle = title instanceof ResourceTitle;
                        String stepName = onBoardingStep.stepName;
                        CameraOnBoardingViewModel emptyOnBoardingViewModel = null;
                        InstructionsAdapter emptyAdapter = null;
                        CameraOnBoardingFragment screen = fragment;
                        boolean enabled = true;
                        if (hasResourceTitle) {
                            // FRONT and BACK share one rule: the subtitle depends on whether
                            // documentRules reports a card format for the selected document's
                            // country. This needs documentRules, mainViewModel and a document
                            // selection. The id is written into the step's own ResourceTitle
                            // object.
                            if (Intrinsics.areEqual(stepName, Step.FRONT.getJsonName()) ? true : Intrinsics.areEqual(stepName, Step.BACK.getJsonName())) {
                                DocumentRules rules = screen.documentRules;
                                DocumentRules documentRules = rules == null ? null : rules;
                                GallazaViewModel mainViewModel = screen.mainViewModel;
                                DocumentSelection selection = (mainViewModel == null ? null : mainViewModel).documentSelection;
                                boolean hasCardFormat = documentRules.hasCardFormat((selection == null ? null : selection).document.getCountry());
                                // True and false each set a different subtitle id, so one of them
                                // is written whenever this point is reached.
                                if (hasCardFormat) {
                                    ((ResourceTitle) onBoardingStep.title).subtitleRes = 2131952034;
                                } else if (!hasCardFormat) {
                                    ((ResourceTitle) onBoardingStep.title).subtitleRes = 2131952035;
                                }
                            } else if (Intrinsics.areEqual(stepName, Step.FACE.getJsonName())) {
                                ((ResourceTitle) onBoardingStep.title).subtitleRes = 2131952209;
                            }
                        } else if (title instanceof TextTitle) {
                            // The step's TextTitle is replaced, not merged, by the title of the
                            // step the main view model reports as current.
                            GallazaViewModel mainViewModel = screen.mainViewModel;
                            onBoardingStep.title = (mainViewModel == null ? null : mainViewModel).getCurrentOnBoardingStep().title;
                        }
                        // Publishes the adjusted title to titleState; that same state object is
                        // handed to the resources bundle further down.
                        CameraOnBoardingViewModel onBoardingViewModel = screen.onBoardingViewModel;
                        (onBoardingViewModel == null ? null : onBoardingViewModel).titleState.setValue(onBoardingStep.title);
                        CameraOnBoardingViewModel onBoardingViewModel1 = screen.onBoardingViewModel;
                        CameraOnBoardingViewModel countdownViewModel = onBoardingViewModel1 == null ? null : onBoardingViewModel1;
                        GallazaViewModel mainViewModel = screen.mainViewModel;
                        PartnerInfo partnerInfo = (PartnerInfo) (mainViewModel == null ? null : mainViewModel).partnerConfig.partnerInfo;
                        // getClass() only makes a missing onBoardingViewModel throw
                        // NullPointerException here. The countdown comes from the static
                        // getCountdownSeconds using stepName and the partner info.
                        countdownViewModel.getClass();
                        // Used twice below: to fill the countdown title, and as the length given
                        // to ButtonCountdownJob on the video path.
                        int countdownSeconds = CameraOnBoardingViewModel.getCountdownSeconds(stepName, partnerInfo);
                        Step faceStep = Step.FACE;
                        String instructionsTitle;
                        // FACE and LIVENESS share one heading. Every other step picks between two
                        // headings by whether the partner allows upload for that step, and a null
                        // partnerConfig counts as not allowed. For example, FRONT with upload on
                        // gets string 2131951958, and with upload off gets 2131951952.
                        if (!Intrinsics.areEqual(stepName, faceStep.getJsonName()) && !Intrinsics.areEqual(stepName, Step.LIVENESS.getJsonName())) {
                            GallazaViewModel mainViewModel1 = screen.mainViewModel;
                            PartnerConfig partnerConfig = (mainViewModel1 == null ? null : mainViewModel1).partnerConfig;
                            instructionsTitle = (partnerConfig != null && partnerConfig.isUploadEnabled(stepName) ? 1 : 0) != 0 ? screen.getString(2131951958)
                                    : screen.getString(2131951952);
                        } else {
                            instructionsTitle = screen.getString(2131951946);
                        }
                        CameraOnBoardingViewModel onBoardingViewModel2 = screen.onBoardingViewModel;
                        // state and resourceViewModel both come from the same onBoardingViewModel
                        // read.
                        MutableState state = (onBoardingViewModel2 == null ? null : onBoardingViewModel2).titleState;
                        CameraOnBoardingViewModel resourceViewModel = onBoardingViewModel2 == null ? null : onBoardingViewModel2;
                        Context context = screen.requireContext();
                        GallazaViewModel mainViewModel1 = screen.mainViewModel;
                        PartnerConfig partnerConfig = (mainViewModel1 == null ? null : mainViewModel1).partnerConfig;
                        DocumentSelection selection = (mainViewModel1 == null ? null : mainViewModel1).documentSelection;
                        SelectedDocument document = (selection == null ? null : selection).document;
                        // Same null check as above, this time for the view model used while
                        // building the centre resource.
                        resourceViewModel.getClass();
                        boolean isFace = Intrinsics.areEqual(stepName, faceStep.getJsonName());
                        // From here on, partnerConfig and its partnerInfo are dereferenced
                        // directly, so both must be non-null. In the heading choice above, a null
                        // partnerConfig simply meant upload disabled.
                        PartnerInfo info = (PartnerInfo) partnerConfig.partnerInfo;
                        OnBoardingCenterImageUIViewModel.DocumentResource resource;
                        // Face step: with instructions on, it uses a video whose raw resource
                        // depends on zoomLiveliness.
                        if (isFace) {
                            if (info.getShowInstruction()) {
                                if (info.getZoomLiveliness()) {
                                    // Raw video resources are addressed by an android.resource URI
                                    // made of this package name followed by the numeric resource
                                    // id.
                                    Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/2131886093");
                                    int seconds = CameraOnBoardingViewModel.getCountdownSeconds(stepName, info);
                                    String jsonName = Step.LIVENESS.getJsonName();
                                    boolean uploadEnabled = partnerConfig.isUploadEnabled(stepName);
                                    // The zoom video is labelled with the LIVENESS step name
                                    // rather than stepName; the non-zoom video below keeps
                                    // stepName.
                                    resource = new OnBoardingCenterImageUIViewModel.DocumentVideo(uri, seconds, jsonName, uploadEnabled);
                                } else {
                                    Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/2131886092");
                                    int seconds = CameraOnBoardingViewModel.getCountdownSeconds(stepName, info);
                                    boolean uploadEnabled = partnerConfig.isUploadEnabled(stepName);
                                    resource = new OnBoardingCenterImageUIViewModel.DocumentVideo(uri, seconds, stepName, uploadEnabled);
                                }
                            } else {
                                // With instructions off, the face step shows a single still image,
                                // so the image path below enables the button without a countdown.
                                resource = new OnBoardingCenterImageUIViewModel.DocumentImage(2131231339, stepName);
                            }
                        } else {
                            // Every other step reads the selected document's info, so document and
                            // its info must be set.
                            boolean isFront = Intrinsics.areEqual(stepName, Step.FRONT.getJsonName());
                            DocumentInfo documentInfo = document.info;
                            // Shared fallback image id. OTHER uses it as is, and several types
                            // overwrite it with their own id before copying that id into imageRes.
                            // Only imageRes reaches the resource.
                            int defaultImage = 2131231323;
                            if (isFront) {
                                // FRONT with instructions on shows a video chosen by the upload
                                // flag; with instructions off, it shows a still image chosen by
                                // document type.
                                if (info.getShowInstruction()) {
                                    boolean uploadEnabled = partnerConfig.isUploadEnabled(stepName);
                                    // Upload allowed and upload not allowed each map to their own
                                    // raw video. Both carry the countdown seconds and the upload
                                    // flag.
                                    if (uploadEnabled) {
                                        Uri uri = Uri.parse("android.resource://" + context.getPackageName()
                                                + "/2131886091");
                                        // getCountdownSeconds and isUploadEnabled are asked again
                                        // with the same arguments as before, so they give the
                                        // values already used above.
                                        int seconds = CameraOnBoardingViewModel.getCountdownSeconds(stepName, info);
                                        boolean videoUploadEnabled = partnerConfig.isUploadEnabled(stepName);
                                        resource = new OnBoardingCenterImageUIViewModel.DocumentVideo(uri, seconds, stepName, videoUploadEnabled);
                                    } else {
                                        if (uploadEnabled) {
                                            throw new NoWhenBranchMatchedException();
                                        }
                                        Uri uri = Uri.parse("android.resource://" + context.getPackageName()
                                                + "/2131886090");
                                        int seconds = CameraOnBoardingViewModel.getCountdownSeconds(stepName, info);
                                        boolean videoUploadEnabled = partnerConfig.isUploadEnabled(stepName);
                                        resource = new OnBoardingCenterImageUIViewModel.DocumentVideo(uri, seconds, stepName, videoUploadEnabled);
                                    }
                                } else {
                                    DocumentTypeEnum documentType = documentInfo.type;
                                    // This starting image is kept by ID_CARD, OLD_ID_CARD,
                                    // PAN_CARD and AADHAAR. Any enum constant not listed throws
                                    // NoWhenBranchMatchedException, so a new document type needs a case
                                    // here and in the BACK switch.
                                    int imageRes = 2131231318;
                                    // A null document type makes this switch throw
                                    // NullPointerException. For example, PASSPORT yields
                                    // 2131231324, OTHER yields the fallback 2131231323, and
                                    // ID_CARD keeps 2131231318.
                                    switch (documentType) {
                                        case ID_CARD:
                                        case OLD_ID_CARD:
                                        case PAN_CARD:
                                        case AADHAAR:
                                            break;
                                        case PASSPORT:
                                            defaultImage = 2131231324;
                                            imageRes = defaultImage;
                                            break;
                                        case OTHER:
                                            imageRes = defaultImage;
                                            break;
                                        case DRIVER_LICENSE:
                                            defaultImage = 2131231316;
                                            imageRes = defaultImage;
                                            break;
                                        case RESIDENCE_PERMIT:
                                            defaultImage = 2131231330;
                                            imageRes = defaultImage;
                                            break;
                                        case VISA:
                                            imageRes = 2131231333;
                                            break;
                                        case BORDER_CROSSING:
                                            imageRes = 2131231314;
                                            break;
                                        case ASYLUM:
                                            imageRes = 2131231313;
                                            break;
                                        case NATIONAL_PASSPORT:
                                            imageRes = 2131231320;
                                            break;
                                        case PROVISIONAL_DRIVER_LICENSE:
                                            defaultImage = 2131231328;
                                            imageRes = defaultImage;
                                            break;
                                        case VOTER_CARD:
                                            imageRes = 2131231334;
                                            break;
                                        case TRAVEL_CARD:
                                            imageRes = 2131231322;
                                            break;
                                        case PHOTO_CARD:
                                            imageRes = 2131231321;
                                            break;
                                        case MILITARY_CARD:
                                            imageRes = 2131231319;
                                            break;
                                        case PROOF_OF_AGE_CARD:
                                            imageRes = 2131231326;
                                            break;
                                        case DIPLOMATIC_ID:
                                            imageRes = 2131231311;
                                            break;
                                        case ADDRESS_CARD:
                                            defaultImage = 2131231312;
                                            imageRes = defaultImage;
                                            break;
                                        case SOCIAL_SECURITY_CARD:
                                            defaultImage = 2131231332;
                                            imageRes = defaultImage;
                                            break;
                                        case WORK_PERMIT:
                                            defaultImage = 2131231336;
                                            imageRes = defaultImage;
                                            break;
                                        default:
                                            throw new NoWhenBranchMatchedException();
                                    }
                                    // The still image is tagged with the current step name.
                                    resource = new OnBoardingCenterImageUIViewModel.DocumentImage(imageRes, stepName);
                                }
                            } else if (Intrinsics.areEqual(stepName, Step.BACK.getJsonName())) {
                                // BACK always shows a still image, whatever showInstruction says.
                                // Compared with FRONT, ADDRESS_CARD falls to this branch's
                                // starting image. The starting image and PASSPORT, DRIVER_LICENSE,
                                // RESIDENCE_PERMIT, PROVISIONAL_DRIVER_LICENSE,
                                // SOCIAL_SECURITY_CARD and WORK_PERMIT use different ids, while
                                // the other types reuse their FRONT ids.
                                DocumentTypeEnum documentType = documentInfo.type;
                                int imageRes = 2131231317;
                                switch (documentType) {
                                    case ID_CARD:
                                    case OLD_ID_CARD:
                                    case PAN_CARD:
                                    case AADHAAR:
                                    case ADDRESS_CARD:
                                        break;
                                    case PASSPORT:
                                        defaultImage = 2131231325;
                                        imageRes = defaultImage;
                                        break;
                                    case OTHER:
                                        imageRes = defaultImage;
                                        break;
                                    case DRIVER_LICENSE:
                                        defaultImage = 2131231315;
                                        imageRes = defaultImage;
                                        break;
                                    case RESIDENCE_PERMIT:
                                        defaultImage = 2131231329;
                                        imageRes = defaultImage;
                                        break;
                                    case VISA:
                                        imageRes = 2131231333;
                                        break;
                                    case BORDER_CROSSING:
                                        imageRes = 2131231314;
                                        break;
                                    case ASYLUM:
                                        imageRes = 2131231313;
                                        break;
                                    case NATIONAL_PASSPORT:
                                        imageRes = 2131231320;
                                        break;
                                    case PROVISIONAL_DRIVER_LICENSE:
                                        defaultImage = 2131231327;
                                        imageRes = defaultImage;
                                        break;
                                    case VOTER_CARD:
                                        imageRes = 2131231334;
                                        break;
                                    case TRAVEL_CARD:
                                        imageRes = 2131231322;
                                        break;
                                    case PHOTO_CARD:
                                        imageRes = 2131231321;
                                        break;
                                    case MILITARY_CARD:
                                        imageRes = 2131231319;
                                        break;
                                    case PROOF_OF_AGE_CARD:
                                        imageRes = 2131231326;
                                        break;
                                    case DIPLOMATIC_ID:
                                        imageRes = 2131231311;
                                        break;
                                    case SOCIAL_SECURITY_CARD:
                                        defaultImage = 2131231331;
                                        imageRes = defaultImage;
                                        break;
                                    case WORK_PERMIT:
                                        defaultImage = 2131231335;
                                        imageRes = defaultImage;
                                        break;
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                                resource = new OnBoardingCenterImageUIViewModel.DocumentImage(imageRes, stepName);
                            } else {
                                // Any remaining non-face step, such as LIVENESS, gets one generic
                                // image regardless of document type or partner flags.
                                resource = new OnBoardingCenterImageUIViewModel.DocumentImage(2131230992, stepName);
                            }
                        }
                        Context context1 = screen.requireContext();
                        GallazaViewModel mainViewModel2 = screen.mainViewModel;
                        boolean zoomLiveliness = ((PartnerInfo) (mainViewModel2 == null ? null : mainViewModel2).partnerConfig.partnerInfo).getZoomLiveliness();
                        GallazaViewModel mainViewModel3 = screen.mainViewModel;
                        PartnerConfig partnerConfig1 = (mainViewModel3 == null ? null : mainViewModel3).partnerConfig;
                        // The upload flag for the instructions comes from the main view model's
                        // current step name, not from stepName; a null partnerConfig counts as
                        // upload off.
                        ArrayList instructions = InstructionsProvider.create(zoomLiveliness, partnerConfig1 != null && partnerConfig1.isUploadEnabled((mainViewModel3 == null ? null : mainViewModel3).getCurrentStepName()),
                                stepName, context1);
                        // Replaces the literal marker **x** case-sensitively with the countdown.
                        // With countdownSeconds 5, each **x** in the string becomes 5, and a
                        // string without the marker is kept as is.
                        String countdownTitle = StringsKt.replace(screen.getString(2131951938), "**x**", String.valueOf(countdownSeconds), false);
                        String buttonTitle = screen.getString(2131951937);
                        OnBoardingButtonTitles titles = new OnBoardingButtonTitles(countdownTitle, buttonTitle);
                        OnBoardingButtonAction buttonAction = new OnBoardingButtonAction(screen, 1);
                        // Bundles the title state, centre resource, heading, instructions, button
                        // titles and button action. The views below are filled from this bundle
                        // rather than from the local values.
                        StaticCameraOnBoardingComposeViewResources resources = new StaticCameraOnBoardingComposeViewResources(state,
                                resource, instructionsTitle, instructions, titles, buttonAction);
                        // A TextTitle sets its strings directly and a ResourceTitle resolves its
                        // ids through getString; any other title leaves both views unchanged.
                        // titleView must exist here, while a missing instructions heading view
                        // below is simply skipped.
                        OnBoardingTitle titleValue = (OnBoardingTitle) resources.getTitle().getValue();
                        if (titleValue instanceof TextTitle) {
                            TextView view = screen.titleView;
                            TextView titleView = view == null ? null : view;
                            TextTitle textTitle = (TextTitle) titleValue;
                            titleView.setText(textTitle.title);
                            TextView subtitleView = screen.subtitleView;
                            (subtitleView == null ? null : subtitleView).setText(textTitle.subtitle);
                        } else if (titleValue instanceof ResourceTitle) {
                            TextView view = screen.titleView;
                            TextView titleView = view == null ? null : view;
                            ResourceTitle resourceTitle = (ResourceTitle) titleValue;
                            titleView.setText(screen.getString(resourceTitle.titleRes));
                            TextView subtitleView = screen.subtitleView;
                            (subtitleView == null ? null : subtitleView).setText(screen.getString(resourceTitle.subtitleRes));
                        } else {
                            boolean isEmpty = titleValue instanceof EmptyTitle;
                        }
                        TextView view = screen.instructionsTitleView;
                        if (view != null) {
                            view.setText(resources.getInstructionDescriptionsTitle());
                        }
                        // The centre resource decides the mode: a still image or a video.
                        OnBoardingCenterImageUIViewModel documentCenterImageUiViewModel = resources.getDocumentCenterImageUiViewModel();
                        if (documentCenterImageUiViewModel instanceof OnBoardingCenterImageUIViewModel.DocumentImage) {
                            ImageView centerImageView = screen.centerImageView;
                            if (centerImageView != null) {
                                centerImageView.setImageDrawable(ContextCompat.getDrawable(screen.requireContext(),
                                        ((OnBoardingCenterImageUIViewModel.DocumentImage) documentCenterImageUiViewModel)
                                        .getResId()));
                            }
                            // Unlike the video path, no countdown runs: the button state is set to
                            // Enabled at once, wrapped in a new Event.
                            CameraOnBoardingViewModel onBoardingViewModel3 = screen.onBoardingViewModel;
                            MutableLiveData buttonState = (onBoardingViewModel3 != null ? onBoardingViewModel3 : emptyOnBoardingViewModel).buttonState;
                            CameraOnBoardingScreenButtonState.Enabled buttonEnabled = CameraOnBoardingScreenButtonState.Enabled.INSTANCE;
                            buttonState.setValue(new Event(buttonEnabled));
                            ImageView centerImageView1 = screen.centerImageView;
                            if (centerImageView1 != null) {
                                centerImageView1.setVisibility(View.VISIBLE);
                            }
                            // INVISIBLE hides the video container but keeps its layout space.
                            View videoContainer = screen.videoContainer;
                            if (videoContainer != null) {
                                videoContainer.setVisibility(View.INVISIBLE);
                            }
                        } else if (documentCenterImageUiViewModel instanceof OnBoardingCenterImageUIViewModel.DocumentVideo) {
                            // Starts ButtonCountdownJob with countdownSeconds in the fragment's
                            // lifecycle scope, using the default context and start, so the job is
                            // cancelled when that lifecycle is destroyed.
                            BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(screen), null, null, new ButtonCountdownJob(screen, countdownSeconds, null), 3, null);
                            Context context2 = screen.requireContext();
                            GallazaViewModel mainViewModel4 = screen.mainViewModel;
                            boolean zoomLiveliness1 = ((PartnerInfo) (mainViewModel4 == null ? null : mainViewModel4).partnerConfig.partnerInfo)
                                    .getZoomLiveliness();
                            GallazaViewModel mainViewModel5 = screen.mainViewModel;
                            PartnerConfig partnerConfig2 = (mainViewModel5 == null ? null : mainViewModel5).partnerConfig;
                            // Rebuilt from the same inputs as the bundle's list and kept in the
                            // fragment's own adapter for the RecyclerView.
                            ArrayList instructions1 = InstructionsProvider.create(zoomLiveliness1,
                                    partnerConfig2 == null || !partnerConfig2.isUploadEnabled((mainViewModel5 == null ? null : mainViewModel5).getCurrentStepName()) ? false : enabled, stepName, context2);
                            screen.instructionsAdapter = new InstructionsAdapter(instructions1);
                            // A vertical list layout bound to the fragment's activity.
                            LinearLayoutManager manager = new LinearLayoutManager(screen.getActivity());
                            RecyclerView recyclerView = screen.instructionsRecyclerView;
                            if (recyclerView != null) {
                                InstructionsAdapter adapter = screen.instructionsAdapter;
                                recyclerView.setAdapter(adapter != null ? adapter : emptyAdapter);
                            }
                            RecyclerView recyclerView1 = screen.instructionsRecyclerView;
                            if (recyclerView1 != null) {
                                recyclerView1.setLayoutManager(manager);
                            }
                            RecyclerView recyclerView2 = screen.instructionsRecyclerView;
                            if (recyclerView2 != null) {
                                // Turns nested scrolling off and then attaches a
                                // BlockingTouchListener of kind 1. Each step is skipped when the
                                // RecyclerView is absent.
                                recyclerView2.setNestedScrollingEnabled(false);
                            }
                            View recyclerView3 = screen.instructionsRecyclerView;
                            if (recyclerView3 != null) {
                                recyclerView3.setOnTouchListener(new BlockingTouchListener(1));
                            }
                            TextureView videoTextureView = screen.videoTextureView;
                            if (videoTextureView != null) {
                                // The fragment itself receives this texture view's surface
                                // callbacks.
                                videoTextureView.setSurfaceTextureListener(screen);
                            }
                            // Mirror of the image path: the image is hidden with INVISIBLE and the
                            // video container is shown.
                            ImageView centerImageView = screen.centerImageView;
                            if (centerImageView != null) {
                                centerImageView.setVisibility(View.INVISIBLE);
                            }
                            View videoContainer = screen.videoContainer;
                            if (videoContainer != null) {
                                videoContainer.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    return;
                }
        }
    }
}
