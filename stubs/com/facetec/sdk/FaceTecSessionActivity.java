// Stand-in for the FaceTec liveness SDK (com.facetec.sdk, vendor AAR, not served): the activity that
// runs a liveness session. It has no face engine: the "scan" is the picture the run supplies (the
// file named by the system property facetec.faceImage). With a picture, the session hands the app's
// processor a completed result (face scan = the picture's bytes, audit trail = the picture as Base64)
// and waits for the processor's callback: succeed ends the session completed, cancel unsuccessful.
// Without one, no face is found: the processor gets an unsuccessful result. A session launched with an
// ID-scan processor goes on, once the face scan succeeded, to the ID scan: the document pictures the run
// names in facetec.idImages (front[:back]) make it (ID scan = the front's bytes, front and back images
// as Base64), and the session ends as that processor's callback answers; without them the ID scan is
// unsuccessful. Either way the caller's onActivityResult then receives RESULT_OK with the session result.
package com.facetec.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FaceTecSessionActivity extends Activity {
    public static final int REQUEST_CODE_SESSION = 1001;
    public static final String FACE_IMAGE_PROPERTY = "facetec.faceImage";
    public static final String ID_IMAGES_PROPERTY = "facetec.idImages";
    static final String EXTRA_RESULT = "com.facetec.sdk.SESSION_RESULT";

    /** The processor of the session being launched (the vendor SDK keeps it in-process). */
    private static FaceTecFaceScanProcessor pendingProcessor;
    private static FaceTecIDScanProcessor pendingIdScanProcessor;
    private static String pendingToken;

    public static void createAndLaunchSession(Context context, FaceTecFaceScanProcessor processor, String sessionToken) {
        pendingProcessor = processor;
        pendingIdScanProcessor = null;
        pendingToken = sessionToken;
        launch(context);
    }

    public static void createAndLaunchSession(Context context, FaceTecFaceScanProcessor faceScanProcessor,
                                              FaceTecIDScanProcessor idScanProcessor, String sessionToken) {
        pendingProcessor = faceScanProcessor;
        pendingIdScanProcessor = idScanProcessor;
        pendingToken = sessionToken;
        launch(context);
    }

    private static void launch(Context context) {
        Intent intent = new Intent(context, FaceTecSessionActivity.class);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE_SESSION);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static FaceTecSessionResult getSessionResultFromActivityResult(Intent data) {
        FaceTecSessionResult result = data == null ? null : data.getParcelableExtra(EXTRA_RESULT);
        if (result == null) {
            result = new FaceTecSessionResult(FaceTecSessionStatus.UNKNOWN_INTERNAL_ERROR, null, new String[0], new String[0], null);
        }
        return result;
    }

    private FaceTecSessionResult scanned;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FaceTecFaceScanProcessor processor = pendingProcessor;
        FaceTecIDScanProcessor idScanProcessor = pendingIdScanProcessor;
        pendingProcessor = null;
        pendingIdScanProcessor = null;
        byte[] picture = suppliedPicture();
        // The session's id is the session token it was launched with, which binds the scan to it.
        String sessionId = pendingToken;
        if (picture == null) {
            FaceTecSDK.failedSessions++;
            scanned = new FaceTecSessionResult(FaceTecSessionStatus.SESSION_UNSUCCESSFUL, null, new String[0], new String[0], sessionId);
        } else {
            String trail = Base64.encodeToString(picture, Base64.NO_WRAP);
            scanned = new FaceTecSessionResult(FaceTecSessionStatus.SESSION_COMPLETED_SUCCESSFULLY, picture,
                    new String[] {trail}, new String[] {trail}, sessionId);
        }
        if (processor == null) {
            end(scanned);
            return;
        }
        processor.processSessionWhileFaceTecSDKWaits(scanned, new FaceTecFaceScanResultCallback() {
            @Override
            public void succeed() {
                FaceTecSDK.failedSessions = 0;
                if (idScanProcessor == null) {
                    end(scanned);
                } else {
                    scanId(idScanProcessor);
                }
            }

            @Override
            public void cancel() {
                end(scanned.getStatus() == FaceTecSessionStatus.SESSION_COMPLETED_SUCCESSFULLY
                        ? new FaceTecSessionResult(FaceTecSessionStatus.SESSION_UNSUCCESSFUL, null, new String[0], new String[0], scanned.getSessionId())
                        : scanned);
            }
        });
    }

    /** The ID scan that follows an accepted face scan, made from the document pictures the run names. */
    private void scanId(FaceTecIDScanProcessor idScanProcessor) {
        String names = System.getProperty(ID_IMAGES_PROPERTY);
        String[] paths = names == null ? new String[0] : names.split(":");
        byte[] front = paths.length > 0 ? read(paths[0]) : null;
        byte[] back = paths.length > 1 ? read(paths[1]) : null;
        FaceTecIDScanResult idScan = front == null
                ? new FaceTecIDScanResult(FaceTecIDScanStatus.UNSUCCESS, null, new String[0], new String[0])
                : new FaceTecIDScanResult(FaceTecIDScanStatus.SUCCESS, front,
                        new String[] {Base64.encodeToString(front, Base64.NO_WRAP)},
                        back == null ? new String[0] : new String[] {Base64.encodeToString(back, Base64.NO_WRAP)});
        idScanProcessor.processIDScanWhileFaceTecSDKWaits(idScan, new FaceTecIDScanResultCallback() {
            @Override
            public void succeed() {
                end(scanned);
            }

            @Override
            public void cancel() {
                end(new FaceTecSessionResult(FaceTecSessionStatus.SESSION_UNSUCCESSFUL, null, new String[0], new String[0], scanned.getSessionId()));
            }
        });
    }

    private void end(FaceTecSessionResult result) {
        if (isFinishing()) {
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, result));
        finish();
    }

    private static byte[] suppliedPicture() {
        String path = System.getProperty(FACE_IMAGE_PROPERTY);
        return path == null ? null : read(path);
    }

    private static byte[] read(String path) {
        try {
            return Files.readAllBytes(Paths.get(path));
        } catch (IOException e) {
            return null;
        }
    }
}
