/*
 * Callbacks for the provider login fragment, chosen by the kind given at construction. Kind zero
 * posts a BooleanEvent carrying true to the view model's UI live data, and any other kind toggles
 * the password field between masked and plain text. The fragment's loginFlag keeps the toggle
 * state between calls: false means masked, so the first toggle reveals the text. Both branches
 * ignore the argument and return Unit.
 */
package app.mfa;

import kotlin.Unit;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.ImageView;
import android.widget.TextView;

import app.gallaza.ui.GallazaViewModel;
import kotlin.jvm.functions.Function1;

import app.flow.BooleanEvent;

import kotlin.jvm.internal.Lambda;

public final class VisibilityToggleFunction extends Lambda implements Function1 {

    public final int kind;

    public final ProviderLoginFragment owner;

    public VisibilityToggleFunction(ProviderLoginFragment owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object _view) {
        switch (kind) {
            case 0: {
                ProviderLoginFragment owner = this.owner;
                GallazaViewModel viewModel = owner.viewModel;
                // postValue hands the value to the main thread to be delivered later, so this
                // works from any thread; a fresh event is created on each call.
                viewModel.uiLiveDataHolder.liveData.postValue(new BooleanEvent(Boolean.TRUE));
                return Unit.INSTANCE;
            }
            default: {
                // Toggles whether the password is shown in plain text
                ProviderLoginFragment owner2 = this.owner;
                // The help icon's image, the flag and the field's transformation change together,
                // so the icon matches the mode set here; changing the transformation leaves the
                // typed text as it is.
                if (!owner2.loginFlag) {
                    ImageView imageView = owner2.helpIcon;
                    imageView.setImageResource(2131231367);
                    owner2.loginFlag = true;
                    TextView textView = owner2.passwordField;
                    textView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ImageView imageView2 = owner2.helpIcon;
                    imageView2.setImageResource(2131231368);
                    owner2.loginFlag = false;
                    TextView textView2 = owner2.passwordField;
                    textView2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                return Unit.INSTANCE;
            }
        }
    }
}
