/*
 * A click listener that routes each click by kind: kinds 0 to 2 invoke the Function0 directly,
 * while kinds 3, 4, 5 and any other value pass the view and the action to static helpers in other
 * classes. ChoiceAdapter uses kind 0 for the row header.
 */
package app.ui2;

import android.view.View;

import kotlin.jvm.functions.Function0;

import com.gallaza.gallazaSdk.uicomponents.core.GallazaSnackBarView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataMutilselectFieldView;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Function0 action;

    public ClickDispatcher(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // kind is fixed at construction, so a given listener always takes the same branch.
        switch (this.kind) {
            case 0:
                {
                    this.action.invoke();
                    return;
                }
            case 1:
                {
                    this.action.invoke();
                    return;
                }
            case 2:
                {
                    this.action.invoke();
                    return;
                }
            case 3:
                GallazaSnackBarView.d(view, this.action);
                return;
            case 4:
                SNSApplicantDataMutilselectFieldView.f(view, this.action);
                return;
            case 5:
                SNSApplicantDataMutilselectFieldView.d(view, this.action);
                return;
            default:
                com.ixrevan.sns.internal.core.common.l_2.a(this.action, view);
                return;
        }
    }
}
