/*
 * Reacts to text edits on several screens, the kind given at construction choosing both the
 * target's type and the response. Kinds zero to two re-check the current contents of a fragment's
 * input fields after each change, showing or hiding labels and enabling or dimming the submit
 * button to match. Kind three passes the new text to a callback, and any higher kind forwards the
 * change to a search view during onTextChanged. The fragment checks read the fields themselves
 * rather than the edited text, so the result is the same whichever watched field changed.
 */
package app.mfa;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatWidgetAccess;
import androidx.appcompat.widget.SearchView;

import kotlin.jvm.functions.Function1;

public final class TextWatcherAdapter implements TextWatcher {

    public final int kind;

    public final Object target;

    public TextWatcherAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the search-view kind reacts here; every other kind waits for afterTextChanged.
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            default: {
                SearchView searchView = (SearchView) target;
                // The SearchView's own step: it shows the submit, voice and clear buttons for the
                // new text and tells its query listener when the text differs from the last one
                // reported, so the same text is never reported twice in a row.
                AppCompatWidgetAccess.onTextChanged(searchView, s);
                break;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable str) {
        switch (kind) {
            case 0: {
                GeneralFragment target = (GeneralFragment) this.target;
                // One character is enough to enable the button; the text is not trimmed, so
                // whitespace alone counts.
                if (target.codeInput.getText().toString().length() == 0) {
                    View view = target.hintText;
                    // INVISIBLE keeps the label's space in the layout, so the form does not shift
                    // when it appears.
                    view.setVisibility(View.INVISIBLE);
                    View view2 = target.continueButton;
                    view2.setEnabled(false);
                    View view3 = target.continueButton;
                    // An alpha of 0.4 dims the disabled button; the other branch restores 1.0.
                    view3.setAlpha(0.4f);
                } else {
                    View view4 = target.hintText;
                    view4.setVisibility(View.VISIBLE);
                    View view5 = target.continueButton;
                    view5.setEnabled(true);
                    View view6 = target.continueButton;
                    view6.setAlpha(1.0f);
                }
                return;
            }
            case 1: {
                CaptchaFragment target2 = (CaptchaFragment) this.target;
                // Same rule as kind zero, applied to the captcha fragment's code field and its
                // title label.
                if (target2.codeInput.getText().toString().length() == 0) {
                    View view7 = target2.titleText;
                    view7.setVisibility(View.INVISIBLE);
                    View view8 = target2.continueButton;
                    view8.setEnabled(false);
                    View view9 = target2.continueButton;
                    view9.setAlpha(0.4f);
                } else {
                    View view10 = target2.titleText;
                    view10.setVisibility(View.VISIBLE);
                    View view11 = target2.continueButton;
                    view11.setEnabled(true);
                    View view12 = target2.continueButton;
                    view12.setAlpha(1.0f);
                }
                return;
            }
            case 2: {
                ProviderLoginFragment target3 = (ProviderLoginFragment) this.target;
                // Each field drives its own labels: the username controls the title, the password
                // controls the subtitle and the help icon.
                if (target3.usernameField.getText().toString().length() == 0) {
                    View view13 = target3.titleText;
                    view13.setVisibility(View.INVISIBLE);
                } else {
                    View view14 = target3.titleText;
                    view14.setVisibility(View.VISIBLE);
                }
                if (target3.passwordField.getText().toString().length() == 0) {
                    View view15 = target3.subtitleText;
                    view15.setVisibility(View.INVISIBLE);
                    ImageView imageView = target3.helpIcon;
                    imageView.setVisibility(View.INVISIBLE);
                } else {
                    View view16 = target3.subtitleText;
                    view16.setVisibility(View.VISIBLE);
                    ImageView imageView2 = target3.helpIcon;
                    imageView2.setVisibility(View.VISIBLE);
                }
                // The button is enabled only when both fields are non-empty; username "a" with an
                // empty password falls through to the disabled state below.
                if (target3.usernameField.getText().toString().length() != 0) {
                    if (target3.passwordField.getText().toString().length() != 0) {
                        View view17 = target3.loginButton;
                        view17.setEnabled(true);
                        View view18 = target3.loginButton;
                        view18.setAlpha(1.0f);
                        return;
                    }
                }
                View view19 = target3.loginButton;
                view19.setEnabled(false);
                View view20 = target3.loginButton;
                view20.setAlpha(0.4f);
                return;
            }
            case 3: {
                // A null Editable, or a null result from toString, becomes an empty string, so the
                // callback gets a non-null String.
                String str2 = "";
                if (str != null) {
                    String obj = str.toString();
                    if (obj != null) {
                        str2 = obj;
                    }
                }
                ((Function1) target).invoke(str2);
                return;
            }
            default: {
                return;
            }
        }
    }
}
