/*
 * Kotlin-style click callbacks for the dropdown row, sharing state with DropdownViewHolder through
 * its DialogState. A click on the field builds a dialog holding a search box and an option list,
 * stores the dialog and list adapter in DialogState, and gives the list a kind-0 handler. Picking
 * an option then records its code, closes the stored dialog and calls setSelection. The dialog is
 * rebuilt on every opening that finds none showing.
 */
package questionnaire;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import app.bridge.DialogState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.ui.click.OptionListAdapter;
import androidx.core.content.ContextCompat;
import app.gallaza.questionnaire.ObjectAdapter;
import countryselection.DocumentStepItem;
import app.gallaza.ui.CameraTask;

import java.util.List;

/**
 * Kind 0 handles a picked option. Any other kind handles a click on the dropdown field. Both
 * return Unit.INSTANCE.
 */
public final class DropdownClickHandler extends Lambda implements Function1 {
    public final int kind;
    public final DropdownViewHolder holder;

    public DropdownClickHandler(DropdownViewHolder dropdownViewHolder, int i) {
        super(1);
        this.kind = i;
        this.holder = dropdownViewHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // An option was picked: store it, close the dialog and show the choice
                DocumentStepItem it = (DocumentStepItem) obj;
                DropdownViewHolder dropdownViewHolder = this.holder;
                // The country code, not the name, is kept as the answer; setSelection later finds
                // the item with the same code to show its name.
                dropdownViewHolder.selectedValue = it.getCountryCodeA2();
                DialogState dialogState = dropdownViewHolder.dialogState;
                AlertDialog alertDialogCompat;
                // Dismissing through DialogState closes the dialog that the click branch built and
                // stored there.
                if (dialogState != null && (alertDialogCompat = (AlertDialog) dialogState.dialog) != null) {
                    alertDialogCompat.dismiss();
                }
                // setSelection receives the stored selectedValue, so the holder field and the
                // saved answer hold the same code.
                dropdownViewHolder.setSelection(dropdownViewHolder.selectedValue);
                return Unit.INSTANCE;
            }
            default: {
                // The dropdown was clicked: open the searchable option dialog unless it is already showing
                View it2 = (View) obj;
                DropdownViewHolder dropdownViewHolder2 = this.holder;
                DialogState dialogState2 = dropdownViewHolder2.dialogState;
                // Nothing opens when the holder has no DialogState.
                if (dialogState2 != null) {
                    DropdownClickHandler dropdownClickHandler = new DropdownClickHandler(dropdownViewHolder2, 0);
                    Dialog alertDialogCompat = (AlertDialog) dialogState2.dialog;
                    // A second tap while the dialog is showing does nothing, so one dialog at most
                    // is open per row. A dismissed dialog is replaced by a freshly inflated one.
                    if (alertDialogCompat == null || !alertDialogCompat.isShowing()) {
                        FragmentActivity activity = (FragmentActivity) dialogState2.activity;
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, 2132017451);
                        View dropDownDialog = ((LayoutInflater) dialogState2.inflater).inflate(2131558505, (ViewGroup) null);
                        RecyclerView recyclerView = (RecyclerView) dropDownDialog.findViewById(2131362375);
                        SearchView searchView = (SearchView) dropDownDialog.findViewById(2131362388);
                        TextView textView = (TextView) dropDownDialog.findViewById(2131362443);
                        // The search field's inner text view is looked up by id and may be absent,
                        // hence the null checks before its font and colour are restyled.
                        TextView textView2 = (TextView) searchView.findViewById(2131362806);
                        Typeface hkGroteskMedium = Typeface.createFromAsset(activity.getAssets(), "fonts/hkgrotesk_regular.ttf");
                        if (textView2 != null) {
                            textView2.setTypeface(hkGroteskMedium);
                        }
                        if (textView2 != null) {
                            textView2.setTextColor(ContextCompat.getColor(activity, 2131099828));
                        }
                        // Search queries go to CameraTask, which receives textView and the
                        // DialogState.
                        searchView.setOnQueryTextListener(new CameraTask(textView, dialogState2, 2));
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                        // Each option click reaches the kind-0 handler through ObjectAdapter.
                        OptionListAdapter optionListAdapter = new OptionListAdapter(activity, new ObjectAdapter(dropdownClickHandler, 0));
                        dialogState2.adapter = optionListAdapter;
                        recyclerView.setAdapter(optionListAdapter);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        // The list is filled from DialogState.items, the option list the holder
                        // was built with, and redrawn at once.
                        OptionListAdapter optionListAdapter2 = (OptionListAdapter) dialogState2.adapter;
                        optionListAdapter2.items = (List) dialogState2.items;
                        optionListAdapter2.notifyDataSetChanged();
                        alertDialogBuilder.setView(dropDownDialog);
                        Dialog create = alertDialogBuilder.create();
                        // Storing the dialog lets the isShowing check above and the kind-0 dismiss
                        // find it.
                        dialogState2.dialog = create;
                        create.show();
                        // Limit the dialog content to half of the window height
                        Window window = activity.getWindow();
                        if (window != null) {
                            View decorView = window.getDecorView();
                            if (decorView != null) {
                                // Half the activity window's height; for example, 1600 pixels
                                // gives 800. It is applied after show() to the inflated content
                                // view's layout params.
                                final int height = decorView.getHeight() / 2;
                                ViewGroup.LayoutParams layoutParams = dropDownDialog.getLayoutParams();
                                layoutParams.height = height;
                                dropDownDialog.setLayoutParams(layoutParams);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
