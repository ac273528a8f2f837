package questionnaire;

import android.app.DatePickerDialog;
import android.view.View;

import app.lambda.Lambda1;
import lang.LambdaBase;
import core.Unit;

/**
 * Shows the date picker it was built with on click. Kind 0 is used by DateTimeViewHolder and kind
 * 1 by DateViewHolder, and both behave the same.
 */
public final class ShowDialogHandler extends LambdaBase implements Lambda1 {
    public final int kind;
    public final DatePickerDialog dialog;

    public ShowDialogHandler(DatePickerDialog datePickerDialog, int i) {
        super(1);
        this.kind = i;
        this.dialog = datePickerDialog;
    }

    @Override // app.lambda.Lambda1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                View it = (View) obj;
                this.dialog.show();
                return Unit.instance;
            }
            default: {
                View it2 = (View) obj;
                this.dialog.show();
                return Unit.instance;
            }
        }
    }
}
