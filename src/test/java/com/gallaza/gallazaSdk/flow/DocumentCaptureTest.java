package com.gallaza.gallazaSdk.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;


import app.camera.ui.DocumentCameraTest;
import app.camera.ui.ShadowImageCapture;

import backend.BackendStandIn;
import backend.DocumentUploads;

import com.gallaza.gallazaSdk.R;
import com.gallaza.gallazaSdk.api.models.GallazaOnBoardingViewTypeEnum;
import com.gallaza.gallazaSdk.api.ui.GallazaUISettingsV2;
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The document camera's shot from the SDK's start: the shutter's picture (the one the run supplies
 * through ShadowImageCapture) goes through the code's capture path to the review screen and, on
 * confirm, to the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowImageCapture.class, instrumentedPackages = "androidx.camera.core")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class DocumentCaptureTest {
    private BackendStandIn backend;
    private GallazaMainActivity sdk;

    @After
    public void stop() throws Exception {
        System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
        System.clearProperty(ShadowImageCapture.PICTURES_PROPERTY);
        backend.close();
        DocumentCameraTest.shutDownCameraX();
    }

    /**
     * An ID card (front and back): each side's shutter picture goes through the code's capture path
     * (document.jpg, decode, EXIF, cropping) to the review screen, whose confirm uploads it; the
     * stand-in then holds each side decoded at the supplied picture's size, and the flow leaves the
     * document camera for the face step's camera.
     */
    @Test
    public void eachSideIsShotReviewedAndUploadedThenTheFaceStepOpens() throws Exception {
        System.setProperty(ShadowImageCapture.PICTURES_PROPERTY, picture(1200, 900, 0xff3366cc).getPath()
                + File.pathSeparator + picture(1000, 700, 0xffcc6633).getPath());
        openCamera(0);
        int[][] sizes = {{1200, 900}, {1000, 700}};
        for (int side = 0; side < 2; side++) {
            click(SdkRun.screen(sdk, "DocumentsCameraSessionFragment").findViewById(2131362272));
            View review = SdkRun.screen(sdk, "DOCUMENT_PHOTO_RESULT_FRAGMENT");
            Bitmap shown = ((BitmapDrawable) ((ImageView) review.findViewById(R.id.previewImageView)).getDrawable()).getBitmap();
            assertEquals(sizes[side][0] + "x" + sizes[side][1], shown.getWidth() + "x" + shown.getHeight());
            click(review.findViewById(R.id.actionButton));
        }
        Map<String, DocumentUploads.Upload> uploads = backend.session("shot-token").uploads;
        assertEquals("image/jpeg 1200x900", uploads.get("FRONT").type + " " + uploads.get("FRONT").width + "x" + uploads.get("FRONT").height);
        assertEquals("image/jpeg 1000x700", uploads.get("BACK").type + " " + uploads.get("BACK").width + "x" + uploads.get("BACK").height);
        assertEquals("FACE", sdk.mainViewModel().stepsHolder.getFlow().capturedStepName());
        // The face camera is shown with its views bound: the shutter waits for a face in the oval.
        View faceCamera = SdkRun.screen(sdk, "FACE_CAMERA_SESSION_FRAGMENT");
        assertTrue(faceCamera.isShown());
        assertFalse(faceCamera.findViewById(2131362272).isEnabled());
        assertNull(sdk.getSupportFragmentManager().findFragmentByTag("DOCUMENT_PHOTO_RESULT_FRAGMENT"));
        // The document camera was left (destroyed; it let go of its recognition session's views).
        assertNull(sdk.getSupportFragmentManager().findFragmentByTag("DocumentsCameraSessionFragment"));
    }

    public static File picture(int width, int height, int colour) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        File file = File.createTempFile("document", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** From the SDK's start to the document camera for the country's document at the position given. */
    private void openCamera(int document) throws Exception {
        backend = BackendStandIn.startFor("shot-token");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        DocumentCameraTest.addBackCamera();
        sdk = SdkRun.start("shot-token", new GallazaUISettingsV2.GallazaUIBuilderV2().withConfirmationView(GallazaOnBoardingViewTypeEnum.SINGLE).build());
        SdkRun.pickDocument(sdk, document);
        SdkRun.openCamera(sdk);
    }

    private void click(View view) throws InterruptedException {
        view.performClick();
        SdkRun.settle(sdk, 15);
    }
}
