package app.camera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Size;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;

import backend.BackendStandIn;

import com.gallaza.gallazaSdk.R;
import com.gallaza.gallazaSdk.api.models.GallazaOnBoardingViewTypeEnum;
import com.gallaza.gallazaSdk.api.ui.GallazaUISettingsV2;
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;
import com.gallaza.gallazaSdk.flow.SdkRun;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/**
 * The document camera from the SDK's start: the instructions' continue opens it on the device's
 * back camera (Robolectric's camera manager is given one, CameraX binds to it), and its upload
 * button opens the image picker; picked files the code refuses are shown in its dialogs, a good
 * picture is taken. Without the camera permission the code's route leads to the app's settings.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentCameraTest {
    private BackendStandIn backend;
    private GallazaMainActivity sdk;

    @After
    public void stop() throws Exception {
        System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
        backend.close();
        shutDownCameraX();
    }

    /** CameraX's provider outlives the test's application: it is shut down so later tests start without it. */
    public static void shutDownCameraX() throws Exception {
        ListenableFuture<ProcessCameraProvider> provider = ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication());
        while (!provider.isDone()) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        ListenableFuture<Void> shutdown = provider.get().shutdownAsync();
        while (!shutdown.isDone()) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void uploadButtonPicksAndRefusesFiles() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        openCamera();
        CameraSessionFragment camera = (CameraSessionFragment) sdk.getSupportFragmentManager().findFragmentByTag("DocumentsCameraSessionFragment");
        assertNotNull("CameraX bound the capture use case", camera.imageCapture);

        Robolectric.setupContentProvider(Files.class, "picked.files");
        provide("notes.txt", "text/plain", "not a picture".getBytes("UTF-8"));
        pick(camera, "notes.txt");
        assertTrue(message().startsWith(sdk.getString(2131952412) + " ."));
        latestDialog().dismiss();

        // A real JPEG padded past the 10 MB limit: decodable, but too large to upload.
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xff3366cc);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        jpeg.write(new byte[11 * 1024 * 1024]);
        provide("large.jpg", "image/jpeg", jpeg.toByteArray());
        pick(camera, "large.jpg");
        assertEquals(sdk.getString(2131952460).replace("5", "10"), message());
        latestDialog().dismiss();

        // A picture within the limits is taken: no dialog, and the view model holds it for the upload.
        Bitmap card = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream small = new ByteArrayOutputStream();
        card.compress(Bitmap.CompressFormat.JPEG, 90, small);
        provide("card.jpg", "image/jpeg", small.toByteArray());
        pick(camera, "card.jpg");
        assertFalse(latestDialog().isShowing());
        assertEquals(Uri.parse("content://picked.files/card.jpg"), sdk.mainViewModel().photoResults.selectedPhoto.getValue());
    }

    /**
     * The camera permission refused: the document camera asks, is refused, and the camera-permission
     * screen opens; its button asks again and, refused again, opens the app's settings.
     */
    @Test
    public void refusedPermissionLeadsToTheSettings() throws Exception {
        openCamera();
        refuseCameraPermission();
        SdkRun.click(sdk, SdkRun.screen(sdk, "CameraPermissionFragment").findViewById(R.id.btnAllowCameraPermission));
        refuseCameraPermission();
        Intent started;
        do {
            started = shadowOf(sdk).getNextStartedActivity();
        } while (started != null && !"android.settings.APPLICATION_DETAILS_SETTINGS".equals(started.getAction()));
        assertNotNull("the app's settings open", started);
        assertEquals(Uri.fromParts("package", sdk.getPackageName(), null), started.getData());
    }

    /** From the SDK's start to the document camera: the instructions' continue opens it. */
    private void openCamera() throws Exception {
        backend = BackendStandIn.startFor("camera-token");
        addBackCamera();
        sdk = SdkRun.start("camera-token", new GallazaUISettingsV2.GallazaUIBuilderV2().withConfirmationView(GallazaOnBoardingViewTypeEnum.SINGLE).build());
        SdkRun.pickDocument(sdk, 1);
        SdkRun.openCamera(sdk);
        SdkRun.settle(sdk, 15);
    }

    /** The system's permission dialog answers the last request for the camera with a refusal. */
    private void refuseCameraPermission() throws InterruptedException {
        ShadowActivity.PermissionsRequest request = shadowOf(sdk).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        sdk.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        SdkRun.settle(sdk, 15);
    }

    /** The upload button opens the image picker (request 103); the picker hands back the named file. */
    private void pick(CameraSessionFragment camera, String name) throws InterruptedException {
        SdkRun.click(sdk, camera.backButton);
        ShadowActivity.IntentForResult picker = shadowOf(sdk).getNextStartedActivityForResult();
        assertEquals(103, picker.requestCode);
        assertEquals("image/*", picker.intent.getType());
        shadowOf(sdk).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://picked.files/" + name)));
        SdkRun.settle(sdk, 15);
    }

    /** A file the picker can hand back: its type and size from the provider, its bytes as the resolver opens them. */
    private void provide(String name, String type, byte[] bytes) {
        provide(sdk, name, type, bytes);
    }

    static void provide(GallazaMainActivity sdk, String name, String type, byte[] bytes) {
        Files.FILES.put(name, new Object[] {type, bytes});
        Uri uri = Uri.parse("content://picked.files/" + name);
        for (Context context : new Context[] {sdk, RuntimeEnvironment.getApplication()}) {
            shadowOf(context.getContentResolver()).registerInputStreamSupplier(uri, () -> new java.io.ByteArrayInputStream(bytes));
        }
    }

    private static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static String message() {
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The device's back camera, as Robolectric's camera manager gives it to CameraX. */
    public static void addBackCamera() {
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(back).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadowOf(back).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
        // The camera HAL's formats: BLOB (JPEG), IMPLEMENTATION_DEFINED (preview), YCbCr_420_888 (analysis).
        for (int format : new int[] {0x21, 0x22, 0x23}) {
            sizes.addOutputSize(format, new Size(1440, 1080)).addOutputSize(format, new Size(1920, 1080)).addOutputSize(format, new Size(640, 480));
        }
        shadowOf(back).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", back);
    }

    /** The document provider the picker picks from: the named files' types and sizes. */
    /** Picked files by name: type and bytes (also the questionnaire's file option, QuestionnairePartsTest). */
    public static final class Files extends ContentProvider {
        public static final Map<String, Object[]> FILES = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return (String) FILES.get(uri.getLastPathSegment())[0];
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.SIZE, OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[] {((byte[]) FILES.get(uri.getLastPathSegment())[1]).length, uri.getLastPathSegment()});
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
