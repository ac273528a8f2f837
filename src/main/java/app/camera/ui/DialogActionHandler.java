/*
 * A two-argument Kotlin lambda for dialog buttons that dismisses the dialog and then starts a
 * document selection chosen by kind. Kind 0 opens the view model's DocumentPicker with request
 * code 103. Any other kind, when a picker is present, starts a GET_CONTENT chooser limited to PDF
 * files with request code 104. Both kinds return Unit.
 */
package app.camera.ui;

import kotlin.Unit;

import android.content.DialogInterface;
import android.content.Intent;

import kotlin.jvm.internal.Lambda;
import app.lambda.Lambda2;
import app.gallaza.ui.GallazaViewModel;
import androidx.fragment.app.FragmentActivity;

public final class DialogActionHandler extends Lambda implements Lambda2 {
   public final int kind;
   public final CameraSessionFragment owner;

   /**
    * super(2) declares the lambda's arity, and kind selects the branch in invoke.
    */
   public DialogActionHandler(CameraSessionFragment fragment, int i) {
      super(2);
      this.kind = i;
      this.owner = fragment;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      switch (kind) {
         case 0: {
            DialogInterface dialogInterface = (DialogInterface) obj;
            ((Number) obj2).intValue();
            dialogInterface.dismiss();
            CameraSessionFragment fragment = this.owner;
            GallazaViewModel viewModel = fragment.viewModel;
            app.gallaza.ui.DocumentPicker snappingState = viewModel.getDocumentPicker();
            // Without a DocumentPicker the dialog is still dismissed, but nothing opens.
            if (snappingState != null) {
               snappingState.open(fragment.getActivity(), 103);
            }

            return Unit.INSTANCE;
         }
         default: {
            DialogInterface dialogInterface2 = (DialogInterface) obj;
            ((Number) obj2).intValue();
            dialogInterface2.dismiss();
            CameraSessionFragment fragment = this.owner;
            GallazaViewModel viewModel = fragment.viewModel;
            if (viewModel.getDocumentPicker() != null) {
               FragmentActivity activity = fragment.getActivity();
               String[] strArr = {"application/pdf"};

               int i = 104;
               // The MIME type is set both as the intent type and in EXTRA_MIME_TYPES. The launch
               // is skipped when the fragment has no activity.
               Intent intent = new Intent("android.intent.action.GET_CONTENT").setType("application/pdf").putExtra("android.intent.extra.MIME_TYPES", strArr);
               if (activity != null) {
                  activity.startActivityForResult(intent, i);
               }
            }

            return Unit.INSTANCE;
         }
      }
   }
}
