/*
 * A Kotlin two-argument callback for a dialog's choices. It dismisses the dialog, then uses kind
 * to pick one of two actions. One starts a system content chooser limited to PDF files. The other
 * hands the activity to the configured document picker. Neither branch does anything beyond
 * dismissing when no document picker is configured.
 */
package questionnaire;

import kotlin.jvm.functions.Function2;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class DocumentOptionAction extends Lambda implements Function2 {
   public final int kind;
   public final QuestionnaireAdapter state;

   public DocumentOptionAction(QuestionnaireAdapter state, int kind) {
      // Arity 2 matches the dialog and which arguments that invoke receives.
      super(2);
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(Object dialog, Object which) {
      switch (kind) {
      case 0: {
         DialogInterface dialogInterface = (DialogInterface) dialog;
         ((Number) which).intValue();
         dialogInterface.dismiss();
         QuestionnaireAdapter adapter = this.state;
         if (adapter.config.documentPicker != null) {
            // Both the type and the MIME-types extra are set to PDF so the chooser is limited to
            // PDF documents. The result returns to the activity under request code 105.
            Intent intent = new Intent("android.intent.action.GET_CONTENT").setType("application/pdf")
                  .putExtra("android.intent.extra.MIME_TYPES", new String[]{"application/pdf"});
            FragmentActivity activity = adapter.fragment;
            if (activity != null) {
               activity.startActivityForResult(intent, 105);
            }
         }
         return Unit.INSTANCE;
      }
      // Every kind other than 0 takes this branch.
      default: {
         DialogInterface dialogInterface = (DialogInterface) dialog;
         ((Number) which).intValue();
         dialogInterface.dismiss();
         QuestionnaireAdapter adapter = this.state;
         QuestionnaireAdapter.DocumentPicker picker = adapter.config.documentPicker;
         if (picker != null) {
            picker.j(adapter.fragment, 106);
         }
         return Unit.INSTANCE;
      }
      }
   }
}
