// Stand-in for the FaceTec liveness SDK (com.facetec.sdk, vendor AAR, not served): the activity that
// runs a liveness session. Without the vendor engine no face can be scanned: the session ends at
// once, the processor is not called, and the caller's onActivityResult receives RESULT_OK with a
// SESSION_UNSUCCESSFUL result.
package com.facetec.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class FaceTecSessionActivity extends Activity {
    public static final int REQUEST_CODE_SESSION = 1001;
    static final String EXTRA_RESULT = "com.facetec.sdk.SESSION_RESULT";

    public static void createAndLaunchSession(Context context, FaceTecFaceScanProcessor processor, String sessionToken) {
        launch(context);
    }

    public static void createAndLaunchSession(Context context, FaceTecFaceScanProcessor faceScanProcessor,
                                              FaceTecIDScanProcessor idScanProcessor, String sessionToken) {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FaceTecSessionResult result =
                new FaceTecSessionResult(FaceTecSessionStatus.SESSION_UNSUCCESSFUL, null, new String[0], new String[0], null);
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, result));
        finish();
    }
}
