package com.welnovan.trader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.ImageFormat;
import android.media.Image;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.camera.core.ImageProxy;
import androidx.camera.lifecycle.ProcessCameraProvider;

import app.dispatch2.ScannerPlugin;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The launcher's barcode scanner plugin, called as the Dart side calls it, fed camera frames that hold a QR code. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeScannerTest {
    private static final String METHODS = "dev.steenbakker.mobile_scanner/scanner/method";
    private static final String EVENTS = "dev.steenbakker.mobile_scanner/scanner/event";

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final V7.p_2 messenger = activity.getEngine().c;

    private Object call(String channel, String method, Object arguments) {
        return send(channel, method, arguments)[0];
    }

    /** The reply's holder: empty until the plugin answers. */
    private Object[] send(String channel, String method, Object arguments) {
        Map<String, Object> call = new HashMap<>();
        call.put("method", method);
        call.put("arguments", arguments);
        Object[] reply = new Object[1];
        messenger.send(channel, call, r -> reply[0] = r);
        shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    /** The plugin's answer, once its work in the background has posted it to the main thread. */
    private static Object answer(Object[] reply) throws InterruptedException {
        for (int i = 0; i < 200 && reply[0] == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return reply[0];
    }

    /** The system's permission dialog asked for the camera (request 1926); the user's answer comes back as the system sends it. */
    private void answerCameraRequest(boolean granted) {
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1926, asked.requestCode);
        String[] names = asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(names));
        if (granted) {
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[] {granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED}));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A camera frame (YUV 4:2:0) whose luminance is a QR code of text, black on white, as CameraX hands it over. */
    private static ImageProxy frame(String text, int size) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        byte[] luminance = new byte[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                luminance[y * size + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        byte[] chroma = new byte[size * size / 4];
        Arrays.fill(chroma, (byte) 128);
        Image.Plane[] planes = {plane(luminance, size), plane(chroma, size / 2), plane(chroma.clone(), size / 2)};
        Image image = new Image() {
            @Override public int getFormat() { return ImageFormat.YUV_420_888; }
            @Override public int getWidth() { return size; }
            @Override public int getHeight() { return size; }
            @Override public long getTimestamp() { return 1L; }
            @Override public int getTransform() { return 0; }
            @Override public int getScalingMode() { return 0; }
            @Override public Plane[] getPlanes() { return planes; }
            @Override public void close() { }
        };
        // CameraX's own wrapper of a camera image (rotation 0), as the image analysis delivers it.
        java.lang.reflect.Constructor<?> proxy = Class.forName("androidx.camera.core.AndroidImageProxy").getDeclaredConstructor(Image.class);
        proxy.setAccessible(true);
        return (ImageProxy) proxy.newInstance(image);
    }

    private static Image.Plane plane(byte[] bytes, int rowStride) {
        return new Image.Plane() {
            @Override public int getRowStride() { return rowStride; }
            @Override public int getPixelStride() { return 1; }
            @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(bytes); }
        };
    }

    @Test
    public void aFrameHoldingAQrCodeSendsTheCodeOnTheEventChannel() throws Exception {
        List<Object> events = new ArrayList<>();
        messenger.setDartMessageHandler(EVENTS, (message, reply) -> events.add(message));
        call(EVENTS, "listen", null);
        assertEquals(Arrays.asList(0), call(METHODS, "state", null));
        Object[] request = send(METHODS, "request", null);
        assertNull(request[0]);
        answerCameraRequest(true);
        assertEquals(Arrays.asList(true), request[0]);
        assertEquals(Arrays.asList(1), call(METHODS, "state", null));
        Map<String, Object> options = new HashMap<>();
        options.put("speed", 0);
        // The camera is bound in the background and its answer posted to the main thread; the frames below are
        // those its image analysis would hand to the analyzer that start made.
        app.camera.ui.DocumentCameraTest.addBackCamera();
        Map<String, Object> started = new HashMap<>();
        started.put("numberOfCameras", 1);
        assertEquals(Arrays.asList(started), answer(send(METHODS, "start", options)));

        ScannerPlugin plugin = null;
        for (Object attached : activity.getPlugins()) {
            if (attached instanceof ScannerPlugin) {
                plugin = (ScannerPlugin) attached;
            }
        }
        plugin.getAnalyzer().analyze(frame("TICKET-4711", 240));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        Map<?, ?> event = (Map<?, ?>) ((List<?>) events.get(0)).get(0);
        assertEquals("barcode", event.get("name"));
        Map<?, ?> code = (Map<?, ?>) ((List<?>) event.get("data")).get(0);
        assertEquals("TICKET-4711", code.get("rawValue"));
        assertEquals(256, code.get("format"));
        Map<?, ?> image = (Map<?, ?>) event.get("image");
        assertNull(image.get("bytes"));
        assertEquals(240.0, image.get("width"));

        // The same code again is a duplicate and is dropped; another code is sent.
        plugin.getAnalyzer().analyze(frame("TICKET-4711", 240));
        plugin.getAnalyzer().analyze(frame("TICKET-4712", 240));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, events.size());
        event = (Map<?, ?>) ((List<?>) events.get(1)).get(0);
        assertEquals("TICKET-4712", ((Map<?, ?>) ((List<?>) event.get("data")).get(0)).get("rawValue"));
        assertEquals(Arrays.asList((Object) null), call(METHODS, "stop", null));
        shutDownCameraX();
    }

    /** CameraX, which start brought up, is shut down so that later tests start it afresh. */
    private void shutDownCameraX() throws Exception {
        ProcessCameraProvider.getInstance(activity).get(20, TimeUnit.SECONDS).shutdownAsync().get(20, TimeUnit.SECONDS);
    }

    @Test
    public void aRequestBeforeThePermissionIsAnsweredWaitsAndARefusalIsFalse() throws Exception {
        Object[] first = send(METHODS, "request", null);
        // A second request while the system still asks is refused; the first waits for its answer.
        assertEquals(Arrays.asList("MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING",
                "Another request is ongoing and multiple requests cannot be handled at once.", null), call(METHODS, "request", null));
        assertNull(first[0]);
        answerCameraRequest(false);
        assertEquals(Arrays.asList(false), first[0]);
        assertEquals(Arrays.asList(0), call(METHODS, "state", null));
        // Refused once, the scanner may ask again; granted now, a later request answers at once.
        Object[] again = send(METHODS, "request", null);
        answerCameraRequest(true);
        assertEquals(Arrays.asList(true), again[0]);
        assertEquals(Arrays.asList(true), call(METHODS, "request", null));
        // Started on a device without a camera, the scanner answers that none was found.
        assertEquals("MOBILE_SCANNER_NO_CAMERA_ERROR", ((List<?>) answer(send(METHODS, "start", null))).get(0));
        shutDownCameraX();
    }
}
