package app.ui;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import kotlin.jvm.functions.Function0;
import app.mfa.CaptchaFragment;
import app.mfa.GeneralFragment;
import app.mfa.ProviderSelectionFragment;
import app.survey.theme2.CountrySelectionFragment;

import com.ixrevan.sns.core.widget.SNSDateInputLayout;
import com.ixrevan.sns.core.widget.SNSDateTimeInputLayout;
import com.talsano.surveys.widgets.MicroTalsanoCommentField;
import com.talsano.surveys.widgets.MicroTalsanoTextInput;

import androidx.core.content.ContextCompat;

/** Focus listener shared by several views; {@code kind} selects the behaviour. */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    /**
     * Decides which type focusChangeListener is cast to. If the object and kind do not match, a
     * ClassCastException is thrown on the first focus change.
     */
    public final int kind;
    public final Object focusChangeListener;

    public FocusChangeListener(Object focusChangeListener, int kind) {
        this.kind = kind;
        this.focusChangeListener = focusChangeListener;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        ViewGroup.LayoutParams params;
        EditText[] arrayOfEditText;
        switch (kind) {
            case 0: {
                // Ignores hasFocus and re-evaluates shouldShowIcon on every focus change.
                FadingIconController conditionInfoView = (FadingIconController) focusChangeListener;
                conditionInfoView.animateIcon(conditionInfoView.shouldShowIcon());
                return;
            }

            case 1: {
                PopupIconController inputView = (PopupIconController) focusChangeListener;
                // Focus is stored before refresh so that refresh sees the new state. Losing focus
                // also unchecks the icon and drops any pending popup.
                inputView.focused = hasFocus;
                inputView.refresh();
                if (!hasFocus) {
                    inputView.setIconChecked(false);
                    inputView.popupPending = false;
                    return;
                }

                return;
            }

            case 2: {
                CaptchaFragment captchaFragment = (CaptchaFragment) focusChangeListener;

                // Swaps the code input's background between two drawables depending on focus.
                if (hasFocus) {
                    (captchaFragment.codeInput != null ? captchaFragment.codeInput : null)
                            .setBackground(ContextCompat.getDrawable(captchaFragment.requireContext(), 2131231025));
                    return;
                }

                (captchaFragment.codeInput != null ? captchaFragment.codeInput : null)
                        .setBackground(ContextCompat.getDrawable(captchaFragment.requireContext(), 2131231026));
                return;
            }

            case 3: {
                GeneralFragment fragment = (GeneralFragment) focusChangeListener;

                // Same swap as case 2, for GeneralFragment and its own pair of drawables.
                if (hasFocus) {
                    (fragment.codeInput != null ? fragment.codeInput : null)
                            .setBackground(ContextCompat.getDrawable(fragment.requireContext(), 2131231027));
                    return;
                }

                (fragment.codeInput != null ? fragment.codeInput : null)
                        .setBackground(ContextCompat.getDrawable(fragment.requireContext(), 2131231028));
                return;
            }

            // Acts only when focus is gained; losing focus does nothing.
            case 4:
                if (hasFocus) {
                    ProviderSelectionFragment selectionFragment =
                            (ProviderSelectionFragment) focusChangeListener;

                    // Fades the list from alpha 0 to 1 over 350 ms, starting after a 300 ms delay.
                    // It only starts in the fully transparent branch below.
                    ObjectAnimator animator =
                            ObjectAnimator.ofFloat(
                                            ((selectionFragment).providerRecyclerView == null
                                                    ? null
                                                    : (selectionFragment).providerRecyclerView),
                                            View.ALPHA,
                                            new float[] {0.0F, 1.0F})
                                    .setDuration(350L);

                    animator.setStartDelay(300L);
                    params =
                            ((selectionFragment).contentLayout == null
                                            ? null
                                            : (selectionFragment).contentLayout)
                                    .getLayoutParams();

                    // Collapsing the content layout to height 0 makes room for the list.
                    if (params != null) {
                        params.height = 0;
                    }

                    (selectionFragment).contentLayout.setLayoutParams(params);

                    // While the list is not fully opaque, focus is taken back from the search
                    // view.
                    if (((selectionFragment).providerRecyclerView == null
                                            ? null
                                            : (selectionFragment).providerRecyclerView)
                                    .getAlpha()
                            != 1.0F) {
                        (selectionFragment).searchView.clearFocus();
                    }

                    // Only a fully transparent list hides the empty layout (8 is View.GONE) and
                    // starts the fade. A list that is partly faded in is left alone.
                    if (((selectionFragment).providerRecyclerView == null
                                            ? null
                                            : (selectionFragment).providerRecyclerView)
                                    .getAlpha()
                            == 0.0F) {
                        (selectionFragment).emptyResultLayout.setVisibility(View.GONE);
                        animator.start();
                        return;
                    }
                }

                return;

            case 5: {
                Object target = focusChangeListener;
                arrayOfEditText = (EditText[]) target;
                int i = arrayOfEditText.length;

                // The keyboard stays open while any of the fields still has focus.
                for (int index = 0; index < i; ++index) {
                    EditText editText = arrayOfEditText[index];

                    if (editText.hasFocus()) {
                        return;
                    }
                }

                // Hides the keyboard using the window token of the view that lost focus.
                InputMethodManager inputMethodManager =
                        ContextCompat.getSystemService(v.getContext(), InputMethodManager.class);
                // With no InputMethodManager available, the keyboard is left as it is.
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }

                return;
            }

            case 6:
                // Cases 6 and 7 hand the owner, the view and the focus flag to static helpers.
                SNSDateInputLayout.s((SNSDateInputLayout) focusChangeListener, v, hasFocus);
                return;

            case 7:
                SNSDateTimeInputLayout.r((SNSDateTimeInputLayout) focusChangeListener, v, hasFocus);
                return;

            case 8: {
                // The focus callback runs only on gaining focus, and only if one is set.
                if (hasFocus) {
                    Function0 onFocus = ((MicroTalsanoCommentField) this.focusChangeListener).i;
                    if (onFocus != null) {
                        onFocus.invoke();
                    }

                    return;
                }

                // The value is not used.
                int fieldValue = MicroTalsanoCommentField.j;
                return;
            }

            case 9: {
                MicroTalsanoTextInput microTalsanoTextInput =
                        (MicroTalsanoTextInput) focusChangeListener;

                // Validation runs only on losing focus while k is set. Gaining focus runs callback
                // b instead.
                if (!hasFocus && microTalsanoTextInput.k) {
                    microTalsanoTextInput.validate();
                }

                if (hasFocus) {
                    Function0 onFocus = microTalsanoTextInput.b;
                    if (onFocus != null) {
                        onFocus.invoke();
                    }

                    return;
                }

                // The value is not used.
                int fieldValue = MicroTalsanoTextInput.l;
                return;
            }

            // Any kind other than 0 to 9 ends up here. The steps match case 4, but use the country
            // list.
            default:
                if (hasFocus) {
                    CountrySelectionFragment selectionFragment =
                            (CountrySelectionFragment) focusChangeListener;

                    ObjectAnimator animator =
                            ObjectAnimator.ofFloat(
                                            ((selectionFragment).countryList == null
                                                    ? null
                                                    : (selectionFragment).countryList),
                                            View.ALPHA,
                                            new float[] {0.0F, 1.0F})
                                    .setDuration(350L);

                    animator.setStartDelay(300L);
                    params =
                            ((selectionFragment).contentLayout == null
                                            ? null
                                            : (selectionFragment).contentLayout)
                                    .getLayoutParams();

                    if (params != null) {
                        params.height = 0;
                    }

                    (selectionFragment).contentLayout.setLayoutParams(params);

                    if (((selectionFragment).countryList == null
                                            ? null
                                            : (selectionFragment).countryList)
                                    .getAlpha()
                            != 1.0F) {
                        (selectionFragment).searchView.clearFocus();
                    }

                    if (((selectionFragment).countryList == null
                                            ? null
                                            : (selectionFragment).countryList)
                                    .getAlpha()
                            == 0.0F) {
                        (selectionFragment).footerLayout.setVisibility(View.GONE);
                        animator.start();
                        return;
                    }
                }

                return;
        }
    }
}
