package app.confirmation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;

import identification.CybeDex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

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
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GallazaController.getInstance().startIdentification(host, new GallazaSettingsV2.GallazaBuilderV2().withAuthToken("steps-token")
                .withGallazaUISettingsV2(new GallazaUISettingsV2.GallazaUIBuilderV2().withConfirmationView(GallazaOnBoardingViewTypeEnum.SINGLE).build()).build());
        sdk = Robolectric.buildActivity(GallazaMainActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        settle();
        click(screen("PrivacyPolicyFragment").requireView().findViewById(R.id.btn_accept_privacy_policy));
        click(((RecyclerView) screen("IdentificationSessionInitialFragment").requireView().findViewById(R.id.recyclerViewCountries)).getChildAt(0));
        click(((RecyclerView) screen("DocumentSelectionFragment").requireView().findViewById(R.id.gallazaDocItems)).getChildAt(1));
        click(screen("DocumentSelectionFragment").requireView().findViewById(R.id.gallazaBottomButton));
        assertEquals("PASSPORT", backend.session("steps-token").documentType);
        List<String> tracked = new ArrayList<>();
        for (steps.StepItem item : ((CybeDex) sdk.mainViewModel().uploadCoordinator).getStepList()) {
            tracked.add(item.getName());
        }
        assertEquals(Arrays.asList("FRONT", "FACE"), tracked);

        assertTrue(screen("ConfirmationFragment") instanceof ConfirmationFragment);
        click(screen("ConfirmationFragment").requireView().findViewById(R.id.btnContinue));
        assertTrue(screen("ConfirmationFragment") instanceof InstructionFragment);
    }

    private Fragment screen(String tag) {
        Fragment fragment = sdk.getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            throw new AssertionError("No screen " + tag);
        }
        return fragment;
    }

    private void click(View view) throws InterruptedException {
        view.performClick();
        settle();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }
}
