package app.camera.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import backend.BackendStandIn;
import backend.DocumentUploads;

import com.gallaza.gallazaSdk.R;
import com.gallaza.gallazaSdk.api.models.GallazaOnBoardingViewTypeEnum;
import com.gallaza.gallazaSdk.api.ui.GallazaUISettingsV2;
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;
import com.gallaza.gallazaSdk.flow.SdkRun;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Files picked on the document camera's upload button, from the SDK's start, each confirmed on the
 * document photo result screen and stored for the step, after which the flow moves on.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class PickedDocumentTest {
    private BackendStandIn backend;
    private GallazaMainActivity sdk;

    @After
    public void stop() throws Exception {
        System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
        backend.close();
        DocumentCameraTest.shutDownCameraX();
    }

    /**
     * A passport (one page): the upload button opens the image picker (request 103); the picture
     * goes through the shot's cropping to the review, and its confirm stores it (upload-v3).
     */
    @Test
    public void aPickedPictureIsReviewedThenUploaded() throws Exception {
        openCamera(1);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap picture = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xff33aa66);
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        DocumentCameraTest.provide(sdk, "page.jpg", "image/jpeg", jpeg.toByteArray());
        SdkRun.click(sdk, camera().backButton);
        ShadowActivity.IntentForResult picker = shadowOf(sdk).getNextStartedActivityForResult();
        assertEquals(103, picker.requestCode);
        shadowOf(sdk).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://picked.files/page.jpg")));
        SdkRun.settle(sdk, 15);
        SdkRun.click(sdk, SdkRun.screen(sdk, "DOCUMENT_PHOTO_RESULT_FRAGMENT").findViewById(R.id.actionButton));
        DocumentUploads.Upload stored = backend.session("pick-token").uploads.get("FRONT");
        assertEquals("image/jpeg 800x600", stored.type + " " + stored.width + "x" + stored.height);
        assertEquals("FACE", sdk.mainViewModel().stepsHolder.getFlow().capturedStepName());
    }

    /**
     * An ID card has several pages, so the upload button offers a PDF; the picker's file is refused
     * when it is no PDF or too large, and a good one is stored (storage/store/pdf-v2) for the step.
     */
    @Test
    public void aPickedPdfIsCheckedThenUploadedForTheStep() throws Exception {
        openCamera(0);

        String pdfOnly = sdk.getString(2131952412) + " .pdf.";
        DocumentCameraTest.provide(sdk, "notes.txt", "text/plain", "not a document".getBytes(StandardCharsets.UTF_8));
        assertEquals(pdfOnly, refusal("notes.txt"));
        DocumentCameraTest.provide(sdk, "fake.pdf", "application/pdf", "no PDF signature".getBytes(StandardCharsets.UTF_8));
        assertEquals(pdfOnly, refusal("fake.pdf"));
        ByteArrayOutputStream large = new ByteArrayOutputStream();
        large.write(pdf("large"));
        large.write(new byte[5 * 1024 * 1024]);
        DocumentCameraTest.provide(sdk, "large.pdf", "application/pdf", large.toByteArray());
        assertEquals(sdk.getString(2131952460), refusal("large.pdf"));

        byte[] document = pdf("front");
        DocumentCameraTest.provide(sdk, "card.pdf", "application/pdf", document);
        pickPdf("card.pdf");
        SdkRun.click(sdk, SdkRun.screen(sdk, "DOCUMENT_PHOTO_RESULT_FRAGMENT").findViewById(R.id.actionButton));
        DocumentUploads.Upload stored = backend.session("pick-token").uploads.get("FRONT");
        assertEquals("application/pdf", stored.type);
        assertArrayEquals(document, stored.bytes);
        assertEquals("BACK", sdk.mainViewModel().stepsHolder.getFlow().capturedStepName());
    }

    /** From the SDK's start to the document camera of the country's document at [document]. */
    private void openCamera(int document) throws Exception {
        backend = BackendStandIn.startFor("pick-token");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        DocumentCameraTest.addBackCamera();
        sdk = SdkRun.start("pick-token", new GallazaUISettingsV2.GallazaUIBuilderV2().withConfirmationView(GallazaOnBoardingViewTypeEnum.SINGLE).build());
        SdkRun.pickDocument(sdk, document);
        SdkRun.openCamera(sdk);
        Robolectric.setupContentProvider(DocumentCameraTest.Files.class, "picked.files");
    }

    private CameraSessionFragment camera() {
        return (CameraSessionFragment) sdk.getSupportFragmentManager().findFragmentByTag("DocumentsCameraSessionFragment");
    }

    private static byte[] pdf(String text) {
        return ("%PDF-1.4\n% " + text + "\n%%EOF\n").getBytes(StandardCharsets.US_ASCII);
    }

    /**
     * The camera's upload button: the multi-page document's choice dialog, whose positive button
     * opens the PDF picker (request 104); the picker hands back the named file.
     */
    private void pickPdf(String name) throws InterruptedException {
        SdkRun.click(sdk, camera().backButton);
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(choice.isShowing());
        SdkRun.click(sdk, choice.getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowActivity.IntentForResult picker = shadowOf(sdk).getNextStartedActivityForResult();
        assertEquals(104, picker.requestCode);
        assertEquals("application/pdf", picker.intent.getType());
        shadowOf(sdk).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://picked.files/" + name)));
        SdkRun.settle(sdk, 15);
    }

    /** The named file picked as a PDF: the message of the dialog that refuses it (then closed). */
    private String refusal(String name) throws InterruptedException {
        pickPdf(name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.dismiss();
        return message;
    }
}
