package app.confirmation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import backend.BackendStandIn;

import com.gallaza.gallazaSdk.R;
import com.gallaza.gallazaSdk.api.models.GallazaOnBoardingViewTypeEnum;
import com.gallaza.gallazaSdk.api.ui.GallazaUISettingsV2;
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;
import com.gallaza.gallazaSdk.flow.SdkRun;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;

import identification.CybeDex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The document steps from the SDK's start: once the server took the document, the step tracker
 * follows the document's steps, and the confirmation's continue leads to the instructions.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentStepsTest {
    private BackendStandIn backend;
    private GallazaMainActivity sdk;

    @After
    public void stop() {
        System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
        backend.close();
    }

    @Test
    public void confirmationLeadsToTheInstructions() throws Exception {
        backend = BackendStandIn.startFor("steps-token");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        sdk = SdkRun.start("steps-token", new GallazaUISettingsV2.GallazaUIBuilderV2().withConfirmationView(GallazaOnBoardingViewTypeEnum.SINGLE).build());
        SdkRun.pickDocument(sdk, 1);
        assertEquals("PASSPORT", backend.session("steps-token").documentType);
        List<String> tracked = new ArrayList<>();
        // The step list is read through the CybeDex type, so uploadCoordinator must hold a CybeDex
        // or the cast fails.
        for (steps.StepItem item : ((CybeDex) sdk.mainViewModel().uploadCoordinator).getStepList()) {
            tracked.add(item.getName());
        }
        assertEquals(Arrays.asList("FRONT", "FACE"), tracked);

        assertTrue(sdk.getSupportFragmentManager().findFragmentByTag("ConfirmationFragment") instanceof ConfirmationFragment);
        SdkRun.click(sdk, SdkRun.screen(sdk, "ConfirmationFragment").findViewById(R.id.btnContinue));
        // The same tag is looked up again: after continue, the fragment under that tag is the
        // instructions, so the confirmation was replaced under its own tag.
        assertTrue(sdk.getSupportFragmentManager().findFragmentByTag("ConfirmationFragment") instanceof InstructionFragment);
    }
}
