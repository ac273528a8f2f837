/*
 * Kotlin two-argument function whose only effect is to dismiss the dialog passed first; the second
 * argument is ignored and the shared INSTANCE serves every caller.
 */
package app.identity;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DismissDialogAction extends Lambda implements Function2 {
   public static final DismissDialogAction INSTANCE = new DismissDialogAction(2);

   public DismissDialogAction(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object dialog, Object p1) {
      ((DialogInterface)dialog).dismiss();
      return Unit.INSTANCE;
   }
}
