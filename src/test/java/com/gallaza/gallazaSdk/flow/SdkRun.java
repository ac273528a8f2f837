/*
 * Gives the flow tests one way to launch the SDK and walk its screens. start() sets up a plain
 * host activity and asks GallazaController to start identification from it. It then builds
 * GallazaMainActivity from the intent the host was asked to start for a result. settle() and
 * click() let background work and the main looper catch up after each step, screen() reads a shown
 * fragment's view by tag, and pickDocument and openCamera chain clicks to reach later screens.
 */
package com.gallaza.gallazaSdk.flow;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.gallaza.gallazaSdk.R;
import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController;
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;
import com.gallaza.gallazaSdk.api.ui.GallazaUISettingsV2;
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The SDK started as its caller starts it, and the screens it shows, for the flow tests. */
public final class SdkRun {
    /**
     * Only static helpers; no instances.
     */
    private SdkRun() {
    }

    public static GallazaMainActivity start(String token, GallazaUISettingsV2 ui) {
        // A bare Activity, set up so the controller has a running host to start the SDK from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GallazaSettingsV2.GallazaBuilderV2 settings = new GallazaSettingsV2.GallazaBuilderV2().withAuthToken(token);
        GallazaController.getInstance().startIdentification(host,
                (ui == null ? settings : settings.withGallazaUISettingsV2(ui)).build());
        // Robolectric records the started activity instead of launching it, so the recorded intent
        // is used to build and set up GallazaMainActivity here.
        return Robolectric.buildActivity(GallazaMainActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
    }

    public static View screen(GallazaMainActivity sdk, String tag) {
        androidx.fragment.app.Fragment fragment = sdk.getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            throw new AssertionError("No screen " + tag + " is shown");
        }
        // requireView throws if the fragment has no view yet.
        return fragment.requireView();
    }

    public static void settle(GallazaMainActivity sdk, int rounds) throws InterruptedException {
        // Each round sleeps 100 ms of real time so background threads, such as network calls to
        // the server, can answer, then runs 100 ms of main-looper time so their posted results are
        // handled. For example, 10 rounds give about 1 s of each.
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // Prints each fragment's tag after settling, showing which screens the run has reached.
        for (androidx.fragment.app.Fragment f : sdk.getSupportFragmentManager().getFragments()) {
            System.out.println("Screen: " + f.getTag());
        }
    }

    /**
     * Every click is followed by 15 settle rounds.
     */
    public static void click(GallazaMainActivity sdk, View view) throws InterruptedException {
        view.performClick();
        settle(sdk, 15);
    }

    /** Privacy policy accepted, the first country and the document at {@code document} picked, on to the confirmation. */
    public static void pickDocument(GallazaMainActivity sdk, int document) throws InterruptedException {
        // Settles first, so the privacy policy screen exists before it is looked up.
        settle(sdk, 15);
        click(sdk, screen(sdk, "PrivacyPolicyFragment").findViewById(R.id.btn_accept_privacy_policy));
        // The first country in the list, at child 0.
        click(sdk, ((RecyclerView) screen(sdk, "IdentificationSessionInitialFragment").findViewById(R.id.recyclerViewCountries)).getChildAt(0));
        click(sdk, ((RecyclerView) screen(sdk, "DocumentSelectionFragment").findViewById(R.id.gallazaDocItems)).getChildAt(document));
        click(sdk, screen(sdk, "DocumentSelectionFragment").findViewById(R.id.gallazaBottomButton));
    }

    /** The confirmation's continue, then the instructions' continue (after its countdown), which opens the step's camera. */
    public static void openCamera(GallazaMainActivity sdk) throws InterruptedException {
        // Both continues are looked up on the ConfirmationFragment's view, with click's 15 settle
        // rounds between them.
        click(sdk, screen(sdk, "ConfirmationFragment").findViewById(R.id.btnContinue));
        click(sdk, screen(sdk, "ConfirmationFragment").findViewById(2131362221));
    }
}
