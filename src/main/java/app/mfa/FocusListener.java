/*
 * Swaps the background of one of a login fragment's two text fields as that field gains or loses
 * focus, using one drawable while focused and another when not. The kind chosen at construction
 * picks the field: zero targets the username field, any other value the password field. The view
 * passed in by the framework is replaced by the owner's field, so the listener styles that field
 * whichever view it is attached to.
 */
package app.mfa;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

public final class FocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final ProviderLoginFragment owner;

    public FocusListener(ProviderLoginFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (kind != 0) {
            ProviderLoginFragment owner = this.owner;
            v = owner.passwordField;
            if (hasFocus) {
                // requireContext needs the fragment to be attached; it throws
                // IllegalStateException otherwise.
                Drawable background = ContextCompat.getDrawable(owner.requireContext(), 2131231030);
                v.setBackground(background);
            }
            else {
                Drawable background2 = ContextCompat.getDrawable(owner.requireContext(), 2131231031);
                v.setBackground(background2);
            }
            return;
        }    // password
        else {
            ProviderLoginFragment owner = this.owner;
            v = owner.usernameField;
            if (hasFocus) {
                Drawable background = ContextCompat.getDrawable(owner.requireContext(), 2131231030);
                v.setBackground(background);
            }
            else {
                Drawable background2 = ContextCompat.getDrawable(owner.requireContext(), 2131231031);
                v.setBackground(background2);
            }
            return;
        }
    }
}
