package androidx.compose.foundation.lazy.layout;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.liveness.LivenessViewModel;

import kotlin.Unit;

/**
 * One function object for several callbacks with two captured values. kind chooses the branch in
 * invoke; a and b are the captures, cast to what that branch expects.
 */
public final class w_2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final Object a;
    public final Object b;
    public final int kind;

    public w_2(Object a, Object b, int kind) {
        super(1);
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 25:
                // Session token fetched for a launch: a is the liveness view model, b the activity
                // the FaceTec session starts from.
                LivenessViewModel viewModel = (LivenessViewModel) this.a;
                viewModel.onSessionToken(String.valueOf(obj));
                viewModel.launchSession((Activity) this.b);
                return Unit.INSTANCE;
            default:
                // E-mail click: a is the address, b the fragment that opens the mail app. Without
                // a mail app the click does nothing.
                String email = (String) this.a;
                Fragment fragment = (Fragment) this.b;
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
                try {
                    fragment.startActivity(Intent.createChooser(intent, email));
                } catch (ActivityNotFoundException ignored) {
                }
                return Unit.INSTANCE;
        }
    }
}
