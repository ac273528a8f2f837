/*
 * Click listener that hands a back press to the main activity's back-pressed dispatcher, so
 * registered back callbacks run first; tag 0 and all other tags take the same action.
 */
package app.activity.bridge;

import android.view.View;

import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int $tag;
    public final GallazaMainActivity activity;

    public ActivityClickListener(GallazaMainActivity activity, int tag) {
        this.$tag = tag;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AppCompatActivity host = this.activity;
        switch (this.$tag) {
            case 0:
                host.getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                host.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
