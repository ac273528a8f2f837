/*
 * Maps one integer step, fixed at construction, to the show and hide handling of a single flow
 * screen, and runs that handling each time a Boolean value arrives through invoke. Each call reads
 * the value, finds or creates the fragment for the step's tag, and adds, replaces or removes it in
 * the container view 2131362264 of the held FragmentManager. Some steps hand the work to static
 * FragmentScreens helpers or notify the coordinator's navigator afterwards. The coordinator
 * supplies the shared store, view model, navigator, handler and callbacks, and the view model's
 * partner settings choose between variants in several steps. Several steps share one tag, so a
 * screen added by one step can be found or removed by another.
 */
package app.flow;

import kotlin.jvm.functions.Function1;
import app.gallaza.camerasession.CameraSessionFragment;
import app.gallaza.ui.GallazaViewModel;
import app.gallaza.questionnaire.QuestionnaireFragment;
import app.gallaza.ui2.IdentificationSuccessFragment;
import app.gallaza.ui2.ManualApprovedFragment;
import app.gallaza.ui2.ManualFailedFragment;
import app.gallaza.ui2.ManualWaitingFragment;
import app.gallaza.ui2.SuspectedResultsFragment;
import app.crash.PartnerInfoHolder;
import app.splash.SplashFragment;
import app.privacy.PrivacyPolicyFragment;
import app.mfa.ProviderLoginFragment;
import app.mfa.ProviderSelectionFragment;
import app.support.SupportFragment;
import app.upload.ui.UploadFragment;
import app.language.LanguageSelectionFragment;
import app.confirmation.ui.ConfirmationFragment;
import app.confirmation.ui.InstructionFragment;
import app.nfc.NfcRequiredFragment;
import gallaza.documentselection.DocumentSelectionFragment;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.FragmentScreens;
import com.gallaza.gallazaSdk.camerapermission.presentation.views.CameraPermissionFragment;
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo;
import kotlin.Unit;

import java.util.List;

// Lambda that shows or removes the flow fragment selected by step
// when the observed flag changes.
public final class StepNavigationHandler extends Lambda implements Function1 {

    /**
     * Selects which case of the switch in invoke runs; it is set once, and any value other than 0
     * to 28 falls to the default case.
     */
    public final int step;
    /**
     * Coordinator that supplies the store, view model, navigator, handler, splash remover and
     * fragment callback used by the cases; it is never reassigned after construction.
     */
    public final FlowCoordinator host;
    /**
     * Manager whose transactions every case builds and commits; tags are looked up in this manager
     * only, so a fragment held by a child manager is not seen here.
     */
    public final FragmentManager fragmentManager;

    /**
     * Stores the three values without checking them, so a null coordinator or manager only fails
     * later, when invoke first uses it.
     */
    public StepNavigationHandler(
            FlowCoordinator coordinator,
            FragmentManager fragManager,
            int step
    ) {
        // Passes an arity of 1 to the Kotlin Lambda base class, which matches the single argument
        // that invoke takes.
        super(1);
        this.step = step;
        this.host = coordinator;
        this.fragmentManager = fragManager;
    }

    /**
     * Unboxes arg as a Boolean in every case, so a non-Boolean arg throws ClassCastException, and
     * a null arg throws NullPointerException in every case except 8 and 27, which test for null
     * first; the result is always Unit.INSTANCE. A false value usually removes the tagged fragment
     * if it exists, and some steps do nothing on false.
     */
    @Override
    public final Object invoke(Object arg) {
        FragmentManager fragManager;
        FlowCoordinator coordinator;

        // Each case runs its own transaction and none falls through, because every block ends with
        // a return.
        switch (step) {
            // When the flag is true, the fragment tagged "FACE_CAMERA_RESULT_FRAGMENT" is added,
            // sliding in from the right, and the navigator is told it is shown. When the flag is
            // false, that fragment is removed and the navigator is told it is hidden.
            case 26: {
                boolean visible = (Boolean) arg;
                FlowCoordinator coord = host;
                fragManager = fragmentManager;
                if (visible) {
                    // Calling getClass on store throws NullPointerException when the coordinator's
                    // store is null, which stops the case before any transaction begins; the same
                    // call opens most of the cases below.
                    coord.store.getClass();
                    String FACE_RESULT_TAG_2 =
                            "FACE_CAMERA_RESULT_FRAGMENT";
                    Fragment fragment = fragManager
                            .findFragmentByTag(FACE_RESULT_TAG_2);
                    // Also re-adds when a fragment with this tag exists but is not added, for
                    // example one that is still pending removal. A fragment that is already added
                    // is left alone, which avoids stacking two copies in the container.
                    if (fragment == null || !fragment.isAdded()) {
                        Fragment createdFragment =
                                new camerasession.ui.CameraSessionFragment();
                        // Sets the enter and exit animations; the two zero arguments leave the
                        // back-stack pop animations unset.
                        FragmentTransaction ft = fragManager
                                .beginTransaction()
                                .setCustomAnimations(
                                        com.gallaza.gallazaSdk.R.anim.gallaza_enter_from_right,
                                        com.gallaza.gallazaSdk.R.anim.gallaza_exit_to_left,
                                        0,
                                        0
                                );
                        ft.add(
                                2131362264,
                                createdFragment,
                                FACE_RESULT_TAG_2
                        );
                        // With plain commit, the transaction throws IllegalStateException if it
                        // runs after the host has saved its state.
                        ft.commit();
                    }
                    // Runs whether or not a transaction was committed. For example, true with the
                    // fragment already added commits nothing and still calls notifyShown.
                    coord.navigator.notifyShown();
                } else {
                    coord.store.getClass();
                    String FACE_RESULT_TAG =
                            "FACE_CAMERA_RESULT_FRAGMENT";
                    Fragment fragment = fragManager
                            .findFragmentByTag(FACE_RESULT_TAG);
                    // A missing fragment means nothing to remove, but notifyHidden below is still
                    // called.
                    if (fragment != null) {
                        FragmentTransaction ft =
                                fragManager.beginTransaction();
                        ft.remove(fragment);
                        ft.commit();
                    }
                    coord.navigator.notifyHidden();
                }
                return Unit.INSTANCE;
            }

            // Only a true flag acts: it replaces whatever is in the container with a new
            // SuspectedResultsFragment, using a fade. A false flag does nothing.
            case 18: {
                boolean notEmpty = (Boolean) arg;
                FlowCoordinator coord = host;
                fragManager = fragmentManager;
                if (notEmpty) {
                    coord.store.getClass();
                    Fragment createdFragment =
                            new SuspectedResultsFragment();
                    FragmentTransaction ft =
                            fragManager.beginTransaction();
                    ft.setCustomAnimations(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out,
                            0,
                            0
                    );
                    // Because this is replace, every fragment currently in the container is
                    // removed first, whatever its tag.
                    ft.replace(
                            2131362264,
                            createdFragment,
                            "SuspectedResultsFragment"
                    );
                    // commitAllowingStateLoss lets this replacement run even after the state has
                    // been saved; the change is then not kept if the host is later restored from
                    // that saved state.
                    ft.commitAllowingStateLoss();
                }
                return Unit.INSTANCE;
            }

            // On true, shows a SupportFragment under the tag "AdditionalSupportFragment", but only
            // if no fragment with that tag exists. A false flag does nothing.
            case 4: {
                boolean notEmpty = (Boolean) arg;
                FlowCoordinator coord = host;
                fragManager = fragmentManager;
                if (notEmpty) {
                    coord.store.getClass();
                    String additionalSupportTag =
                            "AdditionalSupportFragment";
                    Fragment fragment = fragManager
                            .findFragmentByTag(additionalSupportTag);
                    // The existence check keeps repeated true values from creating the screen
                    // again; unlike cases 26 and 1, a found fragment that is not yet added still
                    // blocks the creation.
                    if (fragment == null) {
                        Fragment createdFragment =
                                new SupportFragment();
                        FragmentTransaction ft =
                                fragManager.beginTransaction()
                                .setCustomAnimations(
                                        android.R.anim.fade_in,
                                        android.R.anim.fade_out,
                                        0,
                                        0
                                );
                        // Replace clears the container, so the support screen becomes the only
                        // fragment there.
                        ft.replace(
                                2131362264,
                                createdFragment,
                                "AdditionalSupportFragment"
                        );
                        ft.commit();
                    }
                }
                return Unit.INSTANCE;
            }

            // On true, puts a new DocumentSelectionFragment in place of the container's contents
            // with no existence check, so each true value builds a fresh instance. A false flag
            // does nothing.
            case 13: {
                boolean docSelection = (Boolean) arg;
                FlowCoordinator coord = host;
                String docSelectionTag2 =
                        "DocumentSelectionFragment";
                fragManager = fragmentManager;
                if (docSelection) {
                    coord.store.getClass();
                    Fragment createdFragment =
                            new DocumentSelectionFragment();
                    FragmentTransaction ft =
                            fragManager.beginTransaction();
                    ft.setCustomAnimations(
                            com.gallaza.gallazaSdk.R.anim.gallaza_enter_from_right,
                            com.gallaza.gallazaSdk.R.anim.gallaza_exit_to_left,
                            0,
                            0
                    );
                    // Uses the same "DocumentSelectionFragment" tag that case 11 looks up when it
                    // removes the screen.
                    ft.replace(
                            2131362264,
                            createdFragment,
                            docSelectionTag2
                    );
                    ft.commit();
                }
                return Unit.INSTANCE;
            }

            // On true, hands the document camera to FragmentScreens.showDocumentCamera with its
            // last flag false. On false, removes the fragment tagged
            // "DocumentsCameraSessionFragment".
            case 22: {
                boolean showCamera = (Boolean) arg;
                FlowCoordinator coord = host;
                fragManager = fragmentManager;
                if (showCamera) {
                    GallazaViewModel viewModel = coord.viewModel;
                    FragmentScreens session = coord.store;
                    Boolean docSelected =
                            viewModel.isDocumentSelectionShown();
                    PartnerInfoHolder holder =
                            viewModel.flowSettingsHolder;
                    // zoomCheck stays null rather than false when the view model holds no flow
                    // settings, so the helper receives three possible values: true, false or null.
                    Boolean zoomCheck = holder != null
                            ? Boolean.valueOf(
                                    ((PartnerInfo) holder
                                            .partnerInfo)
                                            .getUseZoomIdCheck())
                            : null;
                    session.getClass();
                    // Case 23 makes the same call with its last flag set to true; that flag is the
                    // only difference between the two cases when the value is true.
                    FragmentScreens.showDocumentCamera(
                            fragManager,
                            docSelected,
                            zoomCheck,
                            false
                    );
                } else {
                    // The hide path does not read the view model at all, so a missing settings
                    // holder does not matter here.
                    FragmentScreens session = coord.store;
                    session.getClass();
                    String docCameraTag =
                            "DocumentsCameraSessionFragment";
                    Fragment fragment = fragManager
                            .findFragmentByTag(docCameraTag);
                    if (fragment != null) {
                        FragmentTransaction ft =
                                fragManager.beginTransaction();
                        ft.remove(fragment);
                        ft.commit();
                    }
                }
                return Unit.INSTANCE;
            }

            // On true, adds an UploadFragment under "UploadPhotoFragment" unless that tag already
            // exists. On false, removal is left to FragmentScreens.removeUploadPhoto.
            case 20: {
                boolean showUpload = (Boolean) arg;
                FlowCoordinator coord = host;
                FragmentManager fragManager2 = fragmentManager;
                if (showUpload) {
                    FragmentScreens session = coord.store;
                    session.getClass();
                    String UPLOAD_PHOTOS_TAG =
                            "UploadPhotoFragment";
                    Fragment fragment = fragManager2
                            .findFragmentByTag(UPLOAD_PHOTOS_TAG);
                    // Because this is add rather than replace, the upload screen is stacked over
                    // any fragments already in the container.
                    if (fragment == null) {
                        Fragment uploadFragment =
                                new UploadFragment();
                        FragmentTransaction ft =
                                fragManager2.beginTransaction();
                        ft.add(
                                2131362264,
                                uploadFragment,
                                UPLOAD_PHOTOS_TAG
                        );
                        ft.commit();
                    }
                } else {
                    FragmentScreens session = coord.store;
                    session.getClass();
                    // Removal happens only inside the helper, so any condition or animation for it
                    // comes from that helper and not from this class.
                    FragmentScreens.removeUploadPhoto(fragManager2);
                }
                return Unit.INSTANCE;
            }

            // On true, shows the face camera through the store helper with its flag false. On
            // false, removes the fragment tagged "FACE_CAMERA_SESSION_FRAGMENT".
            case 24: {
                boolean showCamera = (Boolean) arg;
                FlowCoordinator coord = host;
                fragManager = fragmentManager;
                if (showCamera) {
                    coord.store.getClass();
                    FragmentScreens.showFaceCamera(fragManager, false);
                } else {
                    coord.store.getClass();
                    String faceCameraTag =
                            "FACE_CAMERA_SESSION_FRAGMENT";
                    Fragment fragment = fragManager
                            .findFragmentByTag(faceCameraTag);
                    if (fragment != null) {
                        // Removal animates with the enter-from-left and exit-to-right pair, the
                        // reverse of the right-to-left slide used by most cases that show a
                        // screen.
                        FragmentTransaction ft =
                                fragManager.beginTransaction()
                                .setCustomAnimations(
                                        com.gallaza.gallazaSdk.R.anim.gallaza_enter_from_left,
                                        com.gallaza.gallazaSdk.R.anim.gallaza_exit_to_right,
                                        0,
                                        0
                                );
                        ft.remove(fragment);
                        ft.commit();
                    }
                }
                return Unit.INSTANCE;
            }

            // On true, adds a SplashFragment once. On false, closes the splash either at once or
            // after a delay, depending on which of three tagged screens is present.
            case 15: {
                boolean isShown = (Boolean) arg;
                FlowCoordinator coord = host;
                fragManager = fragmentManager;
                if (isShown) {
                    coord.store.getClass();
                    String splashTag =
                            "SplashScreenFragment";
                    Fragment fragment = fragManager
                            .findFragmentByTag(splashTag);
                    // The check on the "SplashScreenFragment" tag keeps repeated true values from
                    // stacking more than one splash screen.
                    if (fragment == null) {
                        Fragment createdFragment =
                                new SplashFragment();
                        FragmentTransaction ft =
                                fragManager.beginTransaction();
                        ft.add(
                                2131362264,
                                createdFragment,
                                splashTag
                        );
                        ft.commit();
                    }
                } else {
                    // This calls getClass on the coordinator, not on the store, so the hide path
                    // fails only when the coordinator itself is null.
                    coord.getClass();
                    Fragment splash = fragManager
                            .findFragmentByTag("SplashScreenFragment");
                    Fragment nfcRequired = fragManager
                            .findFragmentByTag("NFCRequiredFragment");
                    Fragment privacyPolicy = fragManager
                            .findFragmentByTag("PrivacyPolicyFragment");
                    // When none of the splash, NFC-required and privacy-policy tags is found, the
                    // false value has no effect at all.
                    if (splash != null
                            || nfcRequired != null
                            || privacyPolicy != null) {
                        // The NFC-required screen takes priority: when it is present, the splash
                        // remover runs at once and no delayed task is posted, even if the splash
                        // and privacy screens are also present.
                        if (nfcRequired != null) {
                            coord.splashRemover.remove(fragManager);
                        } else {
                            // At least one of the splash and privacy policy fragments is present
                            // here; the task hands the manager to fragmentCallback.
                            FragmentManager clearFrom = fragManager;
                            Runnable task = () -> coord.fragmentCallback.accept(clearFrom);
                            // The callback runs 400 ms later on the coordinator's handler. Two
                            // false values in quick succession therefore queue two separate
                            // callbacks.
                            coord.handler.postDelayed(task, 400L);
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            // On true, shows the face camera through the store helper with its flag true, unlike
            // case 24 which passes false. A false value does nothing, so this case never removes
            // anything.
            case 25: {
                boolean retry = (Boolean) arg;
                if (retry) {
                    host.store.getClass();
                    FragmentScreens.showFaceCamera(fragmentManager, true);
                }
                return Unit.INSTANCE;
            }

            // Unlike most cases, a null value is tolerated here and simply does nothing. True
            // shows the results screen, and false removes it through
            // FragmentScreens.removeResults.
            case 8: {
                Boolean visible = (Boolean) arg;
                boolean isZoomIdCheck;
                // The zoom setting is read before the null check, so it is looked up on every
                // call. It defaults to false when the view model has no settings holder.
                PartnerInfoHolder holder =
                        host.viewModel.flowSettingsHolder;
                if (holder != null) {
                    isZoomIdCheck =
                            ((PartnerInfo) holder.partnerInfo)
                                    .getUseZoomIdCheck();
                } else {
                    isZoomIdCheck = false;
                }
                // A null value skips both the show and the hide path, but it still returns Unit
                // normally.
                if (visible != null) {
                    boolean isVisible = visible;
                    FragmentScreens session = host.store;
                    FragmentManager fm = fragmentManager;
                    if (isVisible) {
                        String addOrReplace;
                        // With the zoom check on, showResults is always called. With it off,
                        // showResults is called only when no fragment is tagged
                        // "AuthenticationFragment", a tag that cases 10, 12 and 14 also use.
                        if (isZoomIdCheck) {
                            session.getClass();
                            FragmentScreens.showResults(fm);
                        } else {
                            session.getClass();
                            addOrReplace =
                                    "AuthenticationFragment";
                            Fragment existing = fm
                                    .findFragmentByTag(addOrReplace);
                            // For example, with no settings holder the zoom flag is false, so if
                            // case 12 has already placed its fragment under
                            // "AuthenticationFragment", this true value shows nothing new.
                            if (existing == null) {
                                FragmentScreens.showResults(fm);
                            }
                        }
                        // Posts a BooleanEvent wrapping false to the camera holder's events after
                        // either show branch, including the one where showResults was skipped.
                        host.viewModel.cameraHolder.events.postValue(
                                new BooleanEvent(
                                        Boolean.valueOf(false)));
                    } else {
                        // Unlike the show branch, this passes the store itself to the helper along
                        // with the manager.
                        FragmentScreens.removeResults(session, fm);
                    }
                }
                return Unit.INSTANCE;
            }

            // On true, calls showDocumentCamera with the same document-selection value and
            // nullable zoom value as case 22, but with its last flag true. A false value does
            // nothing.
            case 23: {
                boolean visible = (Boolean) arg;
                if (visible) {
                    FragmentScreens session = host.store;
                    GallazaViewModel viewModel = host.viewModel;
                    Boolean docSelected =
                            viewModel.isDocumentSelectionShown();
                    PartnerInfoHolder holder =
                            viewModel.flowSettingsHolder;
                    Boolean zoomCheck = holder != null
                            ? Boolean.valueOf(
                                    ((PartnerInfo) holder
                                            .partnerInfo)
                                            .getUseZoomIdCheck())
                            : null;
                    session.getClass();
                    FragmentScreens.showDocumentCamera(
                            fragmentManager,
                            docSelected,
                            zoomCheck,
                            true
                    );
                }
                return Unit.INSTANCE;
            }

            // On true, replaces the container's contents with a new DocumentSelectionFragment. On
            // false, removes the fragment tagged "DocumentSelectionFragment", which may have been
            // placed by this case or by case 13.
            case 11: {
                boolean addPhotos = (Boolean) arg;
                FlowCoordinator coord = host;
                fragManager = fragmentManager;
                if (addPhotos) {
                    coord.store.getClass();
                    Fragment createdFragment =
                            new DocumentSelectionFragment();
                    FragmentTransaction ft =
                            fragManager.beginTransaction()
                            .setCustomAnimations(
                                    com.gallaza.gallazaSdk.R.anim.gallaza_enter_from_right,
                                    com.gallaza.gallazaSdk.R.anim.gallaza_exit_to_left,
                                    0,
                                    0
                            );
                    ft.replace(
                            2131362264,
                            createdFragment,
                            "DocumentSelectionFragment"
                    );
                    // Unlike case 13, which shows the same screen, this commit is allowed after
                    // the state has been saved.
                    ft.commitAllowingStateLoss();
                } else {
                    // The lookup uses the tag and not the instance, so this removes whichever
                    // DocumentSelectionFragment currently holds the tag.
                    coord.store.getClass();
                    String docSelTag2 =
                            "DocumentSelectionFragment";
                    Fragment fragment = fragManager
                            .findFragmentByTag(docSelTag2);
                    if (fragment != null) {
                        FragmentTransaction ft =
                                fragManager.beginTransaction();
                        ft.remove(fragment);
                        ft.commit();
                    }
                }
                return Unit.INSTANCE;
            }

            // On true, replaces the container's contents with an NfcRequiredFragment. On false,
            // removes the fragment tagged "NFCRequiredFragment" with the same slide animation.
            case 0: {
                boolean isShowing = (Boolean) arg;
                FlowCoordinator coord = host;
                fragManager = fragmentManager;
                if (isShowing) {
                    coord.store.getClass();
                    Fragment createdFragment =
                            new NfcRequiredFragment();
                    FragmentTransaction ft =
                            fragManager.beginTransaction()
                            .setCustomAnimations(
                                    com.gallaza.gallazaSdk.R.anim.gallaza_enter_from_right,
                                    com.gallaza.gallazaSdk.R.anim.gallaza_exit_to_left,
                                    0,
                                    0
                            );
                    // This tag is also what case 15 looks for when it decides how to close the
                    // splash screen.
                    ft.replace(
                            2131362264,
                            createdFragment,
                            "NFCRequiredFragment"
                    );
                    ft.commit();
                } else {
                    coord.store.getClass();
                    String nfcTag =
                            "NFCRequiredFragment";
                    Fragment fragment = fragManager
                            .findFragmentByTag(nfcTag);
                    if (fragment != null) {
                        FragmentTransaction ft =
                                fragManager.beginTransaction()
                                .setCustomAnimations(
                                        com.gallaza.gallazaSdk.R.anim.gallaza_enter_from_right,
                                        com.gallaza.gallazaSdk.R.anim.gallaza_exit_to_left,
                                        0,
                                        0
                                );
                        ft.remove(fragment);
                        ft.commit();
                    }
                }
                return Unit.INSTANCE;
            }

            // On true, copies the partner info holder's items and tests them with
            // ListMatchPredicate. No match shows the predefined country screen, and a match shows
            // country selection; both helpers get true. A false value does nothing.
            case 28: {
                boolean caseUnpaid = (Boolean) arg;
                FlowCoordinator coord = host;
                if (caseUnpaid) {
                    PartnerInfoHolder holder =
                            (PartnerInfoHolder)
                            coord.viewModel.viewModelState.partnerInfoHolder;
                    // The items are cast to a List and copied before the test. A null partner info
                    // holder throws NullPointerException here, because it is not checked for null.
                    Object items =
                            CollectionsKt.toList(
                                    (List) holder.items);
                    boolean idFound = CollectionsKt
                            .any(
                                    (Iterable) items,
                                    ListMatchPredicate.INSTANCE
                            );
                    FragmentScreens session = coord.store;
                    FragmentManager fm = fragmentManager;
                    // An empty list finds no match, so the predefined country screen is shown.
                    // Case 27 maps a match and no match to the same two helpers, but passes false.
                    if (!idFound) {
                        session.getClass();
                        FragmentScreens.showPredefinedCountry(fm, true);
                    } else {
                        session.getClass();
                        FragmentScreens.showCountrySelection(fm, true);
                    }
                }
                return Unit.INSTANCE;
            }

            // On true, replaces the container's contents with a new ProviderLoginFragment. A false
            // value does nothing; case 5 handles removal under the same tag.
            case 3: {
                boolean providerSelectedEvent =
                        (Boolean) arg;
                FlowCoordinator coord = host;
                fragManager = fragmentManager;
                if (providerSelectedEvent) {
                    coord.store.getClass();
                    Fragment createdFragment =
                            new ProviderLoginFragment();
                    FragmentTransaction ft =
                            fragManager.beginTransaction();
                    ft.setCustomAnimations(
                            com.gallaza.gallazaSdk.R.anim.gallaza_enter_from_right,
                            com.gallaza.gallazaSdk.R.anim.gallaza_exit_to_left,
                            0,
                            0
                    );
                    // Replace clears the container. Case 5 adds the same screen under the same tag
                    // instead, stacking it over the other fragments.
                    ft.replace(
                            2131362264,
                            createdFragment,
                            "ProviderLoginFragment"
                    );
                    ft.commit();
                }
                return Unit.INSTANCE;
            }

            // On true, adds a CameraPermissionFragment once, using a fade. On false, removes it
            // with a slide animation.
            case 19: {
                boolean nfcPermission = (Boolean) arg;
                FlowCoordinator coord = host;
                fragManager = fragmentManager;
                if (nfcPermission) {
                    coord.store.getClass();
                    String NFC_PERMISSION_FRAGMENT =
                            "CameraPermissionFragment";
                    Fragment fragment = fragManager
                            .findFragmentByTag(NFC_PERMISSION_FRAGMENT);
                    // The tag is "CameraPermissionFragment", and the existence check keeps
                    // repeated true values from stacking more than one permission screen.
                    if (fragment == null) {
                        Fragment createdFragment =
                                new CameraPermissionFragment();
                        FragmentTransaction ft =
                                fragManager.beginTransaction()
                                .setCustomAnimations(
                                        android.R.anim.fade_in,
                                        android.R.anim.fade_out,
                                        0,
                                        0
                                );
                        // Because this is add, the permission screen sits over the fragments
                        // already in the container rather than replacing them.
                        ft.add(
                                2131362264,
                                createdFragment,
                                NFC_PERMISSION_FRAGMENT
                        );
                        ft.commit();
                    }
                } else {
                    coord.store.getClass();
                    String nfcPermTag2 =
                            "CameraPermissionFragment";
                    Fragment fragment = fragManager
                            .findFragmentByTag(nfcPermTag2);
                    if (fragment != null) {
                        FragmentTransaction ft =
                                fragManager.beginTransaction()
                                .setCustomAnimations(
                                        com.gallaza.gallazaSdk.R.anim.gallaza_enter_from_right,
                                        com.gallaza.gallazaSdk.R.anim.gallaza_exit_to_left,
                                        0,
                                        0
                                );
                        ft.remove(fragment);
                        ft.commit();
                    }
                }
                return Unit.INSTANCE;
            }

            // On true, replaces the container's contents with a ConfirmationFragment. On false,
            // removes whatever fragment holds the "ConfirmationFragment" tag, which case 17 also
            // uses for its instruction screen.
            case 21: {
                boolean showConfirmation = (Boolean) arg;
                FlowCoordinator coord = host;
                fragManager = fragmentManager;
                if (showConfirmation) {
                    coord.store.getClass();
                    Fragment createdFragment =
                            new ConfirmationFragment();
                    FragmentTransaction ft =
                            fragManager.beginTransaction()
                            .setCustomAnimations(
                                    com.gallaza.gallazaSdk.R.anim.gallaza_enter_from_right,
                                    com.gallaza.gallazaSdk.R.anim.gallaza_exit_to_left,
                                    0,
                                    0
                            );
                    ft.replace(
                            2131362264,
                            createdFragment,
                            "ConfirmationFragment"
                    );
                    ft.commit();
                } else {
                    coord.store.getClass();
                    String confirmTag = "ConfirmationFragment";
                    Fragment fragment = fragManager
                            .findFragmentByTag(confirmTag);
                    if (fragment != null) {
                        FragmentTransaction ft =
                                fragManager.beginTransaction()
                                .setCustomAnimations(
                                        com.gallaza.gallazaSdk.R.anim.gallaza_enter_from_right,
                                        com.gallaza.gallazaSdk.R.anim.gallaza_exit_to_left,
                                        0,
                                        0
                                );
                        ft.remove(fragment);
                        ft.commit();
                    }
                }
                return Unit.INSTANCE;
            }

            // On true, always adds a new ProviderLoginFragment with no existence check, so
            // repeated true values stack copies that share one tag. On false, the lookup finds
            // only one of them.
            case 5: {
                boolean loginEvent = (Boolean) arg;
                FragmentManager fragManager2 = fragmentManager;
                FlowCoordinator coord = host;
                if (loginEvent) {
                    coord.store.getClass();
                    Fragment createdFragment =
                            new ProviderLoginFragment();
                    FragmentTransaction ft =
                            fragManager2.beginTransaction()
                            .setCustomAnimations(
                                    com.gallaza.gallazaSdk.R.anim.gallaza_enter_from_right,
                                    com.gallaza.gallazaSdk.R.anim.gallaza_exit_to_left,
                                    0,
                                    0
                            );
                    // Only one of several fragments sharing a tag is returned by
                    // findFragmentByTag, so one false value removes one copy.
                    ft.add(
                            2131362264,
                            createdFragment,
                            "ProviderLoginFragment"
                    );
                    ft.commit();
                } else {
                    coord.store.getClass();
                    String providerLoginTag2 =
                            "ProviderLoginFragment";
                    Fragment fragment = fragManager2
                            .findFragmentByTag(providerLoginTag2);
                    if (fragment != null) {
                        FragmentTransaction ft =
                                fragManager2.beginTransaction()
                                .setCustomAnimations(
                                        com.gallaza.gallazaSdk.R.anim.gallaza_enter_from_right,
                                        com.gallaza.gallazaSdk.R.anim.gallaza_exit_to_left,
                                        0,
                                        0
                                );
                        ft.remove(fragment);
                        ft.commit();
                    }
                }
                return Unit.INSTANCE;
            }

            // On true, replaces the container's contents with a ManualApprovedFragment tagged
            // "AuthenticationFragment". A false value does nothing.
            case 10: {
                boolean retrying = (Boolean) arg;
                FlowCoordinator coord = host;
                fragManager = fragmentManager;
                if (retrying) {
                    coord.store.getClass();
                    Fragment createdFragment =
                            new ManualApprovedFragment();
                    FragmentTransaction ft =
                            fragManager.beginTransaction();
                    ft.setCustomAnimations(
                            com.gallaza.gallazaSdk.R.anim.gallaza_enter_from_right,
                            com.gallaza.gallazaSdk.R.anim.gallaza_exit_to_left,
                            0,
                            0
                    );
                    // Sharing this tag with cases 12 and 14 means case 8 treats any of the three
                    // screens as already present.
                    ft.replace(
                            2131362264,
                            createdFragment,
                            "AuthenticationFragment"
                    );
                    ft.commit();
                }
                return Unit.INSTANCE;
            }

            // On true, replaces the container's contents with a ManualWaitingFragment tagged
            // "AuthenticationFragment". The commit is allowed after the state has been saved, and
            // a false value does nothing.
            case 12: {
                boolean showWaiting = (Boolean) arg;
                FlowCoordinator coord = host;
                fragManager = fragmentManager;
                if (showWaiting) {
                    coord.store.getClass();
                    Fragment createdFragment =
                            new ManualWaitingFragment();
                    FragmentTransaction ft =
                            fragManager.beginTransaction();
                    ft.setCustomAnimations(
                            com.gallaza.gallazaSdk.R.anim.gallaza_enter_from_right,
                            com.gallaza.gallazaSdk.R.anim.gallaza_exit_to_left,
                            0,
                            0
                    );
                    ft.replace(
                            2131362264,
                            createdFragment,
                            "AuthenticationFragment"
                    );
                    ft.commitAllowingStateLoss();
                }
                return Unit.INSTANCE;
            }

            // A null value does nothing. True picks a country screen from the partner items, as
            // case 28 does, and false removes "IdentificationSessionInitialFragment".
            case 27: {
                Boolean entered = (Boolean) arg;
                FlowCoordinator coord = host;
                if (entered != null) {
                    boolean isEnabled = entered;
                    // Boxing the value and then unboxing it again leaves it unchanged, so isTrue
                    // always equals the value that was received.
                    Boolean enabled = Boolean.valueOf(isEnabled);
                    boolean isTrue = enabled;
                    FragmentManager fragManager3 = fragmentManager;
                    if (isTrue) {
                        PartnerInfoHolder holder =
                                (PartnerInfoHolder)
                                coord.viewModel
                                        .viewModelState.partnerInfoHolder;
                        Object items =
                                CollectionsKt.toList(
                                        (List) holder.items);
                        // A match shows country selection and no match shows the predefined
                        // country screen, each with false. For example, an empty item list shows
                        // the predefined country screen.
                        boolean idPaidFopStatus3 = CollectionsKt
                                .any(
                                        (Iterable) items,
                                        ListMatchPredicate.INSTANCE
                                );
                        FragmentScreens session = coord.store;
                        if (idPaidFopStatus3) {
                            session.getClass();
                            FragmentScreens.showCountrySelection(fragManager3, false);
                        } else {
                            session.getClass();
                            FragmentScreens.showPredefinedCountry(fragManager3, false);
                        }
                    } else {
                        // This removal reads fragmentManager again rather than the copy above;
                        // both refer to the same manager.
                        coord.store.getClass();
                        String initialFragTag3 =
                                "IdentificationSessionInitialFragment";
                        FragmentManager enabledFlag = fragmentManager;
                        Fragment fragment = enabledFlag
                                .findFragmentByTag(initialFragTag3);
                        if (fragment != null) {
                            FragmentTransaction ft =
                                    enabledFlag.beginTransaction();
                            ft.remove(fragment);
                            ft.commit();
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            // On true, replaces the container's contents with a new ProviderSelectionFragment that
            // slides in from the right. A false value does nothing.
            case 7: {
                boolean showSelection = (Boolean) arg;
                FlowCoordinator coord2 = host;
                fragManager = fragmentManager;
                if (showSelection) {
                    coord2.store.getClass();
                    Fragment createdFragment =
                            new ProviderSelectionFragment();
                    FragmentTransaction ft =
                            fragManager.beginTransaction();
                    ft.setCustomAnimations(
                            com.gallaza.gallazaSdk.R.anim.gallaza_enter_from_right,
                            com.gallaza.gallazaSdk.R.anim.gallaza_exit_to_left,
                            0,
                            0
                    );
                    ft.replace(
                            2131362264,
                            createdFragment,
                            "ProviderSelectionFragment"
                    );
                    ft.commit();
                }
                return Unit.INSTANCE;
            }

            // On true, replaces the container's contents with a PrivacyPolicyFragment. On false,
            // removes the fragment tagged "PrivacyPolicyFragment", which case 15 also looks up.
            case 2: {
                boolean showPrivacy = (Boolean) arg;
                FlowCoordinator coord = host;
                fragManager = fragmentManager;
                if (showPrivacy) {
                    coord.store.getClass();
                    Fragment createdFragment =
                            new PrivacyPolicyFragment();
                    FragmentTransaction ft =
                            fragManager.beginTransaction()
                            .setCustomAnimations(
                                    com.gallaza.gallazaSdk.R.anim.gallaza_enter_from_right,
                                    com.gallaza.gallazaSdk.R.anim.gallaza_exit_to_left,
                                    0,
                                    0
                            );
                    ft.replace(
                            2131362264,
                            createdFragment,
                            "PrivacyPolicyFragment"
                    );
                    ft.commit();
                } else {
                    coord.store.getClass();
                    String privacyTag2 =
                            "PrivacyPolicyFragment";
                    Fragment fragment = fragManager
                            .findFragmentByTag(privacyTag2);
                    if (fragment != null) {
                        FragmentTransaction ft =
                                fragManager.beginTransaction()
                                .setCustomAnimations(
                                        com.gallaza.gallazaSdk.R.anim.gallaza_enter_from_right,
                                        com.gallaza.gallazaSdk.R.anim.gallaza_exit_to_left,
                                        0,
                                        0
                                );
                        ft.remove(fragment);
                        ft.commit();
                    }
                }
                return Unit.INSTANCE;
            }

            // On true, replaces the container's contents with an InstructionFragment under the tag
            // "ConfirmationFragment", with no custom animation. On false, removes whichever
            // fragment holds that tag, which may be case 21's screen.
            case 17: {
                boolean showInstruction = (Boolean) arg;
                FlowCoordinator coord = host;
                fragManager = fragmentManager;
                if (showInstruction) {
                    coord.store.getClass();
                    Fragment createdFragment =
                            new InstructionFragment();
                    FragmentTransaction ft =
                            fragManager.beginTransaction();
                    // Because the tag matches case 21, hiding either screen through case 17 or
                    // case 21 removes whichever of the two holds the tag.
                    ft.replace(
                            2131362264,
                            createdFragment,
                            "ConfirmationFragment"
                    );
                    ft.commit();
                } else {
                    coord.store.getClass();
                    String instrTag2 =
                            "ConfirmationFragment";
                    Fragment fragment = fragManager
                            .findFragmentByTag(instrTag2);
                    if (fragment != null) {
                        FragmentTransaction ft =
                                fragManager.beginTransaction()
                                .setCustomAnimations(
                                        com.gallaza.gallazaSdk.R.anim.gallaza_enter_from_right,
                                        com.gallaza.gallazaSdk.R.anim.gallaza_exit_to_left,
                                        0,
                                        0
                                );
                        ft.remove(fragment);
                        ft.commit();
                    }
                }
                return Unit.INSTANCE;
            }

            // On true, replaces the container's contents with a new QuestionnaireFragment that
            // slides in from the right. A false value does nothing.
            case 9: {
                boolean isLoading = (Boolean) arg;
                FlowCoordinator coord = host;
                fragManager = fragmentManager;
                if (isLoading) {
                    coord.store.getClass();
                    Fragment createdFragment =
                            new QuestionnaireFragment();
                    FragmentTransaction ft =
                            fragManager.beginTransaction();
                    ft.setCustomAnimations(
                            com.gallaza.gallazaSdk.R.anim.gallaza_enter_from_right,
                            com.gallaza.gallazaSdk.R.anim.gallaza_exit_to_left,
                            0,
                            0
                    );
                    ft.replace(
                            2131362264,
                            createdFragment,
                            "QuestionnaireFragment"
                    );
                    ft.commit();
                }
                return Unit.INSTANCE;
            }

            // On true, replaces the container's contents with a ManualFailedFragment tagged
            // "AuthenticationFragment", committed with state loss allowed. A false value does
            // nothing.
            case 14: {
                boolean isEmpty = (Boolean) arg;
                FlowCoordinator coord = host;
                fragManager = fragmentManager;
                if (isEmpty) {
                    coord.store.getClass();
                    Fragment createdFragment =
                            new ManualFailedFragment();
                    FragmentTransaction ft =
                            fragManager.beginTransaction();
                    ft.setCustomAnimations(
                            com.gallaza.gallazaSdk.R.anim.gallaza_enter_from_right,
                            com.gallaza.gallazaSdk.R.anim.gallaza_exit_to_left,
                            0,
                            0
                    );
                    ft.replace(
                            2131362264,
                            createdFragment,
                            "AuthenticationFragment"
                    );
                    ft.commitAllowingStateLoss();
                }
                return Unit.INSTANCE;
            }

            // On true, adds an IdentificationSuccessFragment under "SuccessResultsFragment" with a
            // fade, and with no existence check. A false value does nothing.
            case 16: {
                boolean loaded = (Boolean) arg;
                FlowCoordinator coord = host;
                fragManager = fragmentManager;
                if (loaded) {
                    coord.store.getClass();
                    Fragment createdFragment =
                            new IdentificationSuccessFragment();
                    FragmentTransaction ft =
                            fragManager.beginTransaction();
                    ft.setCustomAnimations(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out,
                            0,
                            0
                    );
                    // Because this is add with no lookup, each true value stacks a new success
                    // screen over the container's contents.
                    ft.add(
                            2131362264,
                            createdFragment,
                            "SuccessResultsFragment"
                    );
                    ft.commit();
                }
                return Unit.INSTANCE;
            }

            // On true, shows the results screen through FragmentScreens.showResults, skipping the
            // zoom and tag checks that case 8 makes. A false value does nothing.
            case 6: {
                boolean notEmpty = (Boolean) arg;
                FlowCoordinator coord = host;
                fragManager = fragmentManager;
                if (notEmpty) {
                    coord.store.getClass();
                    FragmentScreens.showResults(fragManager);
                }
                return Unit.INSTANCE;
            }

            // Works like case 26, but uses the tag "DOCUMENT_PHOTO_RESULT_FRAGMENT" and a
            // CameraSessionFragment imported from another package. True adds the fragment and
            // calls notifyShown, and false removes it and calls notifyHidden.
            case 1: {
                boolean isButtonEnabled =
                        (Boolean) arg;
                fragManager = fragmentManager;
                coordinator = host;
                if (isButtonEnabled) {
                    coordinator.store.getClass();
                    String documentPhotoTag2 =
                            "DOCUMENT_PHOTO_RESULT_FRAGMENT";
                    Fragment fragment = fragManager
                            .findFragmentByTag(documentPhotoTag2);
                    // As in case 26, a tagged fragment that is not yet added is replaced by a new
                    // one rather than reused.
                    if (fragment == null || !fragment.isAdded()) {
                        Fragment createdFragment =
                                new CameraSessionFragment();
                        FragmentTransaction ft =
                                fragManager.beginTransaction()
                                .setCustomAnimations(
                                        com.gallaza.gallazaSdk.R.anim.gallaza_enter_from_right,
                                        com.gallaza.gallazaSdk.R.anim.gallaza_exit_to_left,
                                        0,
                                        0
                                );
                        ft.add(
                                2131362264,
                                createdFragment,
                                documentPhotoTag2
                        );
                        ft.commit();
                    }
                    // notifyShown is called even when no transaction was committed because the
                    // fragment was already added.
                    coordinator.navigator.notifyShown();
                } else {
                    coordinator.store.getClass();
                    String documentPhotoTag =
                            "DOCUMENT_PHOTO_RESULT_FRAGMENT";
                    Fragment fragment = fragManager
                            .findFragmentByTag(documentPhotoTag);
                    if (fragment != null) {
                        FragmentTransaction ft =
                                fragManager.beginTransaction();
                        ft.remove(fragment);
                        ft.commit();
                        fragManager.findFragmentByTag(documentPhotoTag);
                    }
                    // notifyHidden is called whether or not a fragment with this tag was found and
                    // removed.
                    coordinator.navigator.notifyHidden();
                }
                return Unit.INSTANCE;
            }

            // Handles every step outside 0 to 28. True always adds a new
            // LanguageSelectionFragment, sliding in from the bottom, and false removes the tagged
            // one, sliding it out to the right.
            default: {
                boolean show = (Boolean) arg;
                fragManager = fragmentManager;
                coordinator = host;
                if (show) {
                    coordinator.store.getClass();
                    Fragment createdFragment =
                            new LanguageSelectionFragment();
                    FragmentTransaction ft =
                            fragManager.beginTransaction()
                            .setCustomAnimations(
                                    com.gallaza.gallazaSdk.R.anim.gallaza_enter_from_bottom,
                                    com.gallaza.gallazaSdk.R.anim.gallaza_exit_to_bottom,
                                    0,
                                    0
                            );
                    // There is no existence check before the add, so repeated true values stack
                    // language screens that share one tag.
                    ft.add(
                            2131362264,
                            createdFragment,
                            "LanguageSelectionFragment"
                    );
                    ft.commit();
                } else {
                    coordinator.store.getClass();
                    String languageTag =
                            "LanguageSelectionFragment";
                    Fragment fragment = fragManager
                            .findFragmentByTag(languageTag);
                    if (fragment != null) {
                        // The removal animation pair slides to the right, not back to the bottom
                        // it came in from.
                        FragmentTransaction ft =
                                fragManager.beginTransaction()
                                .setCustomAnimations(
                                        com.gallaza.gallazaSdk.R.anim.gallaza_enter_from_left,
                                        com.gallaza.gallazaSdk.R.anim.gallaza_exit_to_right,
                                        0,
                                        0
                                );
                        ft.remove(fragment);
                        ft.commit();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
