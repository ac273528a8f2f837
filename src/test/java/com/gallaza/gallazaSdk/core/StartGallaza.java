package com.gallaza.gallazaSdk.core;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController;
import com.gallaza.gallazaSdk.R;
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;
import com.gallaza.gallazaSdk.api.models.GallazaOnBoardingViewTypeEnum;
import com.gallaza.gallazaSdk.api.ui.GallazaUISettingsV2;
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;
import com.gallaza.gallazaSdk.flow.SdkRun;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The identity SDK's start, as its caller starts it: a host activity hands GallazaController the
 * settings with an auth token, against the backend stand-in; the run accepts the privacy policy,
 * picks the first country and the second document, and prints each screen and what the server holds.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGallaza {
    private GallazaMainActivity sdk;
    private BackendStandIn backend;

    @Test
    @org.robolectric.annotation.Config(shadows = app.camera.ui.ShadowImageCapture.class, instrumentedPackages = "androidx.camera.core")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void start() throws Exception {
        backend = BackendStandIn.startFor("start-token");
        try {
            System.setProperty(ConstsNetworking.BASE_URL_PROPERTY, backend.getBaseUrl());
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            GallazaUISettingsV2 ui = new GallazaUISettingsV2.GallazaUIBuilderV2()
                    .withConfirmationView(GallazaOnBoardingViewTypeEnum.SINGLE).build();
            GallazaSettingsV2 settings = new GallazaSettingsV2.GallazaBuilderV2()
                    .withAuthToken("start-token").withGallazaUISettingsV2(ui).build();
            GallazaController.getInstance().startIdentification(host, settings);
            sdk = Robolectric.buildActivity(GallazaMainActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
            show();
            step(find("PrivacyPolicyFragment", R.id.btn_accept_privacy_policy));
            step(((RecyclerView) find("IdentificationSessionInitialFragment", R.id.recyclerViewCountries)).getChildAt(0));
            step(((RecyclerView) find("DocumentSelectionFragment", R.id.gallazaDocItems)).getChildAt(1));
            step(find("DocumentSelectionFragment", R.id.gallazaBottomButton));
            documentSteps();
        } finally {
            System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
            backend.close();
        }
    }

    /**
     * From the confirmation on: the camera permission granted, as the user would, continue to the
     * instructions; their continue opens the document camera, whose shutter picture is reviewed and
     * confirmed (uploaded), and the flow goes on to the face step.
     */
    private void documentSteps() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        app.camera.ui.DocumentCameraTest.addBackCamera();
        try {
            step(find("ConfirmationFragment", R.id.btnContinue));
            step(find("ConfirmationFragment", 2131362221));
            app.camera.ui.CameraFragment camera = (app.camera.ui.CameraFragment) sdk.getSupportFragmentManager().findFragmentByTag("DocumentsCameraSessionFragment");
            System.out.println("Document camera: CameraX bound " + camera.imageCapture);
            // The shutter takes the picture named by -Dgallaza.documentPictures (else a generated one) to the review; confirm uploads it.
            if (System.getProperty(app.camera.ui.ShadowImageCapture.PICTURES_PROPERTY) == null) {
                System.setProperty(app.camera.ui.ShadowImageCapture.PICTURES_PROPERTY, com.gallaza.gallazaSdk.flow.DocumentCaptureTest.picture(1200, 900, 0xff3366cc).getPath());
            }
            step(find("DocumentsCameraSessionFragment", 2131362272));
            try {
                step(find("DOCUMENT_PHOTO_RESULT_FRAGMENT", R.id.actionButton));
            } catch (IllegalArgumentException e) {
                System.out.println("Face step: its camera screen opens, on a layout without its views yet (" + e.getMessage() + ")");
            }
            System.out.println("Server holds the uploads " + backend.session("start-token").uploads.values()
                    + "; the flow's step: " + sdk.mainViewModel().stepsHolder.getFlow().capturedStepName());
        } finally {
            System.clearProperty(app.camera.ui.ShadowImageCapture.PICTURES_PROPERTY);
            app.camera.ui.DocumentCameraTest.shutDownCameraX();
        }
    }

    /**
     * The questionnaire run, chosen with -Dgallaza.scenario=questionnaire: a partner that asks for the
     * questionnaire; after the privacy policy its three sections are answered and the last one PUTs
     * the answers, which the stand-in prints.
     */
    @Test
    public void questionnaire() throws Exception {
        org.junit.Assume.assumeTrue("questionnaire".equals(System.getProperty("gallaza.scenario")));
        backend = BackendStandIn.startFor("start-token");
        backend.session("start-token").partnerInfo.put("questionnaireRequired", true);
        try {
            sdk = SdkRun.start("start-token", new GallazaUISettingsV2.GallazaUIBuilderV2()
                    .withConfirmationView(GallazaOnBoardingViewTypeEnum.SINGLE).build());
            show();
            step(find("PrivacyPolicyFragment", R.id.btn_accept_privacy_policy));
            ((android.widget.EditText) row(0).findViewById(2131362269)).setText("Ada Lovelace");
            ((android.widget.EditText) row(1).findViewById(R.id.idx_edit_text)).setText("ada@example.com");
            step(find("QuestionnaireFragment", R.id.action_button));
            step(((android.view.ViewGroup) row(0).findViewById(2131362371)).getChildAt(0));
            step(find("QuestionnaireFragment", R.id.action_button));
            step(find("QuestionnaireFragment", R.id.action_button));
            System.out.println("Server holds the questionnaire answers: " + backend.session("start-token").questionnaireAnswers);
        } finally {
            System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
            backend.close();
        }
    }

    /**
     * The provider login run, chosen with -Dgallaza.scenario=provider: a partner that asks for a utility
     * provider; after the privacy policy the first provider is picked, the stand-in's account logs in, its
     * security question is answered, and the run prints the logins and answers the stand-in kept.
     */
    @Test
    public void provider() throws Exception {
        org.junit.Assume.assumeTrue("provider".equals(System.getProperty("gallaza.scenario")));
        backend = BackendStandIn.startFor("start-token");
        backend.session("start-token").partnerInfo.put("checkUrjanet", true);
        try {
            sdk = SdkRun.start("start-token", null);
            show();
            step(find("PrivacyPolicyFragment", R.id.btn_accept_privacy_policy));
            step(((RecyclerView) find("ProviderSelectionFragment", R.id.providerListRecyclerView)).getChildAt(0));
            ((android.widget.EditText) find("ProviderLoginFragment", R.id.providerLoginUsernameInput)).setText("ada");
            ((android.widget.EditText) find("ProviderLoginFragment", R.id.providerLoginPasswordInput)).setText("correct-horse");
            step(find("ProviderLoginFragment", R.id.providerLoginContinueButton));
            System.out.println("MFA question: " + ((android.widget.TextView) find("MFAGeneralFragment", R.id.mfa_general_subtitle)).getText());
            ((android.widget.EditText) find("MFAGeneralFragment", R.id.mfa_general_code_edit_text)).setText("Rex");
            step(find("MFAGeneralFragment", R.id.mfa_general_positive_btn));
            System.out.println("Server holds the provider logins " + backend.session("start-token").providerLogins
                    + " and MFA answers " + backend.session("start-token").mfaAnswers);
        } finally {
            System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
            backend.close();
        }
    }

    private View row(int position) {
        RecyclerView list = (RecyclerView) find("QuestionnaireFragment", R.id.questions_list);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private View find(String tag, int id) {
        Fragment screen = sdk.getSupportFragmentManager().findFragmentByTag(tag);
        if (screen == null) {
            throw new AssertionError("No screen " + tag + " is shown");
        }
        return screen.requireView().findViewById(id);
    }

    private void step(View clicked) throws InterruptedException {
        clicked.performClick();
        show();
    }

    private void show() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        BackendStandIn.Session session = backend.session("start-token");
        for (Fragment f : sdk.getSupportFragmentManager().getFragments()) {
            String name = f.getClass().getSimpleName().equals(f.getTag()) ? f.getTag() : f.getTag() + " " + f.getClass().getName();
            System.out.println("Screen: " + name + " (server: country " + session.country + ", document " + session.documentType
                    + (session.uploads.isEmpty() ? "" : ", uploads " + session.uploads.values()) + ")");
        }
    }

    /**
     * The offline run (README "Start"): the SDK started as above; the connectivity shadow takes the
     * default network away and gives it back, and the run prints whether the offline banner shows.
     * Run it alone with {@code -Dtest=StartGallaza#offline}.
     */
    @Test
    public void offline() throws Exception {
        backend = BackendStandIn.startFor("start-token");
        try {
            sdk = SdkRun.start("start-token", null);
            android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) sdk.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
            android.net.Network network = org.robolectric.shadows.ShadowNetwork.newInstance(1);
            for (boolean lost : new boolean[] {true, false}) {
                for (android.net.ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
                    if (lost) callback.onLost(network); else callback.onAvailable(network);
                }
                show();
                View banner = sdk.findViewById(R.id.gallaza_id_02d1);
                System.out.println("Network " + (lost ? "lost" : "back") + ": offline banner "
                        + (banner.getVisibility() == View.VISIBLE ? "shown (" + ((android.widget.TextView) sdk.findViewById(R.id.gallaza_id_02af)).getText() + ")" : "hidden"));
            }
        } finally {
            System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
            backend.close();
        }
    }

    /**
     * Face authentication with active liveness (run with -Dgallaza.start=faceauth): the caller's settings
     * carry a face authentication token that the server issued for the session; the splash asks what it
     * is for (enrollment: no face enrolled yet), the instructions' continue runs the liveness session on
     * a generated picture through the project's processor, and the run prints each screen, what the
     * server holds and the result.
     */
    @Test
    public void faceAuthentication() throws Exception {
        if (!"faceauth".equals(System.getProperty("gallaza.start"))) {
            return;
        }
        backend = BackendStandIn.startFor("start-token");
        backend.session("start-token").faceAuthToken = "face-token";
        java.io.File face = java.io.File.createTempFile("face", ".jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", face);
        System.setProperty(com.facetec.sdk.FaceTecSessionActivity.FACE_IMAGE_PROPERTY, face.getPath());
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            GallazaSettingsV2 settings = new GallazaSettingsV2.GallazaBuilderV2().withAuthToken("start-token").build();
            settings.setFaceAuthenticationInitialization(new com.gallaza.gallazaSdk.faceauthentication.api.FaceAuthenticationInitialization(
                    "face-token", false, new com.gallaza.gallazaSdk.faceauthentication.api.GallazaFaceAuthUISettings()));
            GallazaController.getInstance().startIdentification(host, settings);
            com.gallaza.gallazaSdk.faceauthentication.view.FaceAuthenticationActivity auth = Robolectric.buildActivity(
                    com.gallaza.gallazaSdk.faceauthentication.view.FaceAuthenticationActivity.class,
                    shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
            System.out.println("Started: " + auth.getClass().getSimpleName());
            idleFaceAuth(9);
            System.out.println("Screens: " + auth.getSupportFragmentManager().getFragments());
            auth.getSupportFragmentManager().findFragmentByTag("FaceAuthenticationFragment").requireView().findViewById(2131362221).performClick();
            idleFaceAuth(2);
            Robolectric.buildActivity(com.facetec.sdk.FaceTecSessionActivity.class, shadowOf(auth).getNextStartedActivityForResult().intent).setup();
            idleFaceAuth(2);
            BackendStandIn.Session session = backend.session("start-token");
            System.out.println("Server: liveness session token " + session.livenessSessionToken + ", uploads "
                    + session.livenessUploads.size() + ", enrolled scan " + (session.enrolledFaceScan == null ? "none" : session.enrolledFaceScan.length() + " Base64 chars"));
            System.out.println("Screens: " + auth.getSupportFragmentManager().getFragments() + ", result: "
                    + auth.getFaceAuthenticationViewModel().getFaceAuthResultHolder().result.getFaceAuthenticationStatus());
        } finally {
            System.clearProperty(com.facetec.sdk.FaceTecSessionActivity.FACE_IMAGE_PROPERTY);
            System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
            backend.close();
        }
    }

    private void idleFaceAuth(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }
    /**
     * The results run, chosen with -Dgallaza.scenario=results: the server holds the identification as
     * processed with the verdict -Dgallaza.verdict (APPROVED by default; -Dgallaza.manualReview=true: a
     * person reviews it, with the verdict -Dgallaza.manualVerdict); privacy policy, country,
     * close, leave, and the additional-support screen's continue lead to the results screen, which
     * polls the verdict; the run prints each screen and what the caller gets.
     */
    @Test
    public void results() throws Exception {
        org.junit.Assume.assumeTrue("results".equals(System.getProperty("gallaza.scenario")));
        backend = BackendStandIn.startFor("start-token");
        BackendStandIn.Session session = backend.session("start-token");
        session.partnerInfo.put("showDocumentSelection", false);
        session.processingStarted = true;
        session.verdict = System.getProperty("gallaza.verdict", "APPROVED");
        session.manualReview = Boolean.getBoolean("gallaza.manualReview");
        session.manualVerdict = System.getProperty("gallaza.manualVerdict");
        try {
            sdk = SdkRun.start("start-token", null);
            show();
            step(find("PrivacyPolicyFragment", R.id.btn_accept_privacy_policy));
            step(((RecyclerView) find("IdentificationSessionInitialFragment", R.id.recyclerViewCountries)).getChildAt(0));
            session.documentType = "PASSPORT";
            step(sdk.findViewById(R.id.gallazaViewBackButtonImageVIew));
            step(((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.app.Dialog.BUTTON_NEGATIVE));
            step(find("AdditionalSupportFragment", R.id.contact_btn));
            for (int i = 0; i < 3; i++) {
                show();
            }
            System.out.println("Caller gets: result code " + shadowOf(sdk).getResultCode() + ", "
                    + (shadowOf(sdk).getResultIntent() == null ? "no result" : shadowOf(sdk).getResultIntent().getExtras()));
        } finally {
            System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
            backend.close();
        }
    }

    /**
     * The NFC run, chosen with -Dgallaza.scenario=nfc: a partner that requires NFC; the passport picked, its flow
     * opens the NFC reading screen, nfc/init gives the keys of the stand-in chip held to the phone, its data groups
     * reach nfc/process and the flow goes on; the run prints what the stand-in kept.
     */
    @Test
    @org.robolectric.annotation.Config(shadows = com.gallaza.gallazaSdk.flow.NfcReadingTest.ChipIsoDep.class)
    public void nfc() throws Exception {
        org.junit.Assume.assumeTrue("nfc".equals(System.getProperty("gallaza.scenario")));
        backend = BackendStandIn.startFor("start-token");
        BackendStandIn.Session session = backend.session("start-token");
        session.partnerInfo.put("nfc_required", true);
        session.nfcKeyValues.put("DOCUMENT_NUMBER", "LT1234567");
        session.nfcKeyValues.put("DATE_OF_BIRTH", "900101");
        session.nfcKeyValues.put("EXPIRY_DATE", "300101");
        byte[] dg1 = new org.jmrtd.lds.icao.DG1File(new org.jmrtd.lds.icao.MRZInfo("P", "LTU", "LOVELACE", "ADA", "LT1234567",
                "LTU", "900101", net.sf.scuba.data.Gender.FEMALE, "300101", "")).getEncoded();
        byte[] efCom = new org.jmrtd.lds.icao.COMFile("1.7", "4.0.0", new int[] {org.jmrtd.lds.LDSFile.EF_DG1_TAG}).getEncoded();
        com.gallaza.gallazaSdk.flow.NfcReadingTest.ChipIsoDep.chip = new nfcchip.ChipStandIn("LT1234567", "900101", "300101")
                .file(0x011E, efCom).file(0x0101, dg1);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true);
        org.robolectric.shadows.ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(android.nfc.NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
        try {
            sdk = SdkRun.start("start-token", null);
            show();
            step(find("PrivacyPolicyFragment", R.id.btn_accept_privacy_policy));
            step(((RecyclerView) find("IdentificationSessionInitialFragment", R.id.recyclerViewCountries)).getChildAt(0));
            ((RecyclerView) find("DocumentSelectionFragment", R.id.gallazaDocItems)).getChildAt(1).performClick();
            step(find("DocumentSelectionFragment", R.id.gallazaBottomButton));
            shadowOf(android.nfc.NfcAdapter.getDefaultAdapter(sdk)).dispatchTagDiscovered(android.nfc.Tag.createMockTag(new byte[] {1, 2, 3, 4},
                    new int[] {android.nfc.tech.TagTechnology.ISO_DEP}, new android.os.Bundle[] {new android.os.Bundle()}, 1L));
            show();
            show();
            System.out.println("Server holds the chip's data groups " + session.nfcDataGroups + " and NFC failures " + session.nfcFailures);
        } finally {
            System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
            backend.close();
        }
    }

    /**
     * The selfie run, chosen with -Dgallaza.scenario=selfie: after the passport's shot the face step's camera (a front
     * camera) gets frames of a face drawn in its oval; its shutter's shot is confirmed on the face review and uploaded;
     * the run prints each screen and what the stand-in holds.
     */
    @Test
    @org.robolectric.annotation.Config(shadows = {app.camera.ui.ShadowImageCapture.class, app.camera.ui.ShadowImageAnalysis.class}, instrumentedPackages = "androidx.camera.core")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void selfie() throws Exception {
        org.junit.Assume.assumeTrue("selfie".equals(System.getProperty("gallaza.scenario")));
        backend = BackendStandIn.startFor("start-token");
        backend.session("start-token").partnerInfo.put("shouldDetectFace", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        app.camera.ui.DocumentCameraTest.addBackCamera();
        com.gallaza.gallazaSdk.flow.FaceCaptureTest.addFrontCamera();
        System.setProperty(app.camera.ui.ShadowImageCapture.PICTURES_PROPERTY, com.gallaza.gallazaSdk.flow.DocumentCaptureTest.picture(1200, 900, 0xff3366cc).getPath());
        try {
            sdk = SdkRun.start("start-token", new GallazaUISettingsV2.GallazaUIBuilderV2().withConfirmationView(GallazaOnBoardingViewTypeEnum.SINGLE).build());
            SdkRun.pickDocument(sdk, 1);
            SdkRun.openCamera(sdk);
            show();
            step(find("DocumentsCameraSessionFragment", 2131362272));
            step(find("DOCUMENT_PHOTO_RESULT_FRAGMENT", R.id.actionButton));
            show();
            app.camera.CameraSessionFragment camera = (app.camera.CameraSessionFragment) sdk.getSupportFragmentManager().findFragmentByTag("FACE_CAMERA_SESSION_FRAGMENT");
            android.graphics.Bitmap face = com.gallaza.gallazaSdk.flow.FaceCaptureTest.frame(camera, true);
            app.camera.ui.ShadowImageAnalysis.frame(face);
            show();
            System.out.println("Face camera: " + camera.hintText.getText() + ", shutter enabled " + camera.getArrowImage().isEnabled());
            step(camera.getArrowImage());
            app.camera.ui.ShadowImageAnalysis.frame(face);
            show();
            step(find("FACE_CAMERA_RESULT_FRAGMENT", R.id.solidRoundedButton));
            show();
            backend.session("start-token").uploads.forEach((step, upload) -> System.out.println("Server holds " + step + ": " + upload.type + " " + upload.width + "x" + upload.height));
        } finally {
            System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
            System.clearProperty(app.camera.ui.ShadowImageCapture.PICTURES_PROPERTY);
            backend.close();
            app.camera.ui.ShadowImageAnalysis.reset();
            app.camera.ui.DocumentCameraTest.shutDownCameraX();
        }
    }
}
