/*
 * Dispatches spinner and drop-down item selections to one of three handlers chosen by the kind
 * given at construction, with the target cast to the type that handler expects. Kind zero records
 * the chosen verification method's title in the view model's session data, then resets the method
 * spinner's background and enables the continue button. Kind one shows the list selection of a
 * popup's drop-down list again, and every other kind forwards the position to a search view. A
 * target of the wrong type for its kind fails with ClassCastException when a selection arrives.
 */
package app.mfa;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

import app.gallaza.ui.GallazaViewModel;

import com.gallaza.gallazaSdk.providerselection.domain.models.MFAMethodClass;
import com.gallaza.gallazaSdk.providerselection.domain.models.MFAMethodGeneral;
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetMFAOneTimeCode;

import identification.FlowListener;
import identification.CybeDex;

import java.util.Iterator;
import java.util.List;

import session.UrjanetSession;

import androidx.appcompat.widget.AppCompatWidgetAccess;
import androidx.appcompat.widget.ListPopupWindow;
import android.widget.ListView;

import kotlin.text.StringsKt;

import androidx.core.content.ContextCompat;

public final class ItemSelectionListener implements AdapterView.OnItemSelectedListener {

    public final int kind;

    /**
     * Its real type must match kind: a method selection fragment for zero, a ListPopupWindow for
     * one, a SearchView otherwise.
     */
    public final Object target;

    public ItemSelectionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (kind) {
            case 0: {
                MfaMethodSelectionFragment target = (MfaMethodSelectionFragment) this.target;
                List list = target.mfaMethods;
                // Reads the spinner's current position rather than the callback's position
                // argument; get throws IndexOutOfBoundsException if the list is shorter than that.
                MFAMethodClass providerData = (MFAMethodClass) list.get(target.methodSpinner.getSelectedItemPosition());
                // General methods carry their own title; any other method type is matched against
                // the receiving options of the one-time-code login held by the flow listener.
                if (providerData instanceof MFAMethodGeneral) {
                    GallazaViewModel viewModel = target.viewModel;
                    UrjanetSession urjanetSession = viewModel.sessionData;
                    urjanetSession.selectedTitle = ((MFAMethodGeneral) providerData).getTitleString();
                } else {
                    GallazaViewModel viewModel2 = target.viewModel;
                    FlowListener flowListener = viewModel2.getFlowListener();
                    // The flow listener is cast to CybeDex and its login object to the
                    // one-time-code type; a null flow listener yields null here.
                    UrjanetMFAOneTimeCode urjanetMFAOneTimeCode = (UrjanetMFAOneTimeCode) (flowListener != null ? ((CybeDex) flowListener).urjanetLogin : null);
                    Iterable options = urjanetMFAOneTimeCode.getCodeReceivingOptions();
                    // First receiving option that matches the selected method's hint
                    String selectedTitle = null;
                    // Matching is a case-sensitive substring test, and the loop stops at the first
                    // hit: with options "SMS to 555" and "Call 555" and hint "555", the SMS option
                    // is chosen. With no match, or null options, the session title becomes null.
                    if (options != null) {
                        Iterator it = options.iterator();
                        while (it.hasNext()) {
                            Object title = it.next();
                            if (StringsKt.contains((String) title, providerData.getHint(), false)) {
                                selectedTitle = (String) title;
                                break;
                            }
                        }
                    }
                    GallazaViewModel viewModel3 = target.viewModel;
                    UrjanetSession urjanetSession2 = viewModel3.sessionData;
                    urjanetSession2.selectedTitle = selectedTitle;
                }
                View view2 = target.methodSpinner;
                // After a choice the spinner gets the unfocused background, replacing the focused
                // one TouchListener sets when the spinner is touched, and the continue button
                // becomes usable at full opacity.
                view2.setBackground(ContextCompat.getDrawable(target.requireContext(), 2131231031));
                View view3 = target.continueButton;
                view3.setEnabled(true);
                View view4 = target.continueButton;
                view4.setAlpha(1.0f);
                return;
            }
            case 1: {
                // Position -1 means no row; for a real row the drop-down list's selection
                // highlight is shown again, if that list exists yet.
                if (position != -1) {
                    ListView dropDownList = AppCompatWidgetAccess.dropDownList((ListPopupWindow) target);
                    if (dropDownList != null) {
                        AppCompatWidgetAccess.setListSelectionHidden(dropDownList, false);
                    }
                }
                return;
            }
            default: {
                AppCompatWidgetAccess.onItemSelected((SearchView) target, position);
                return;
            }
        }
    }

    /**
     * Nothing is reset here, so the session title and the enabled button stay as last set.
     */
    @Override
    public void onNothingSelected(AdapterView parent) {}
}
