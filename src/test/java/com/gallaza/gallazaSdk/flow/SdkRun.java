package com.gallaza.gallazaSdk.flow;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController;
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;
import com.gallaza.gallazaSdk.api.ui.GallazaUISettingsV2;
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The SDK started as its caller starts it, and the screens it shows, for the flow tests. */
final class SdkRun {
    private SdkRun() {
    }

    static GallazaMainActivity start(String token, GallazaUISettingsV2 ui) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GallazaSettingsV2.GallazaBuilderV2 settings = new GallazaSettingsV2.GallazaBuilderV2().withAuthToken(token);
        GallazaController.getInstance().startIdentification(host,
                (ui == null ? settings : settings.withGallazaUISettingsV2(ui)).build());
        return Robolectric.buildActivity(GallazaMainActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
    }

    static View screen(GallazaMainActivity sdk, String tag) {
        androidx.fragment.app.Fragment fragment = sdk.getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            throw new AssertionError("No screen " + tag + " is shown");
        }
        return fragment.requireView();
    }

    static void settle(GallazaMainActivity sdk, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        for (androidx.fragment.app.Fragment f : sdk.getSupportFragmentManager().getFragments()) {
            System.out.println("Screen: " + f.getTag());
        }
    }
}
