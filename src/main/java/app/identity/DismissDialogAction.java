package app.identity;

import android.content.DialogInterface;

import app.lambda.Lambda2;
import lambdas.LambdaBase;
import runtime.UnitValue;

/**
 * Shared, stateless click action that dismisses whatever dialog it is handed.
 */
public final class DismissDialogAction extends LambdaBase implements Lambda2 {
   public static final DismissDialogAction INSTANCE = new DismissDialogAction(2);

   public DismissDialogAction(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object dialog, Object p1) {
      ((DialogInterface)dialog).dismiss();
      return UnitValue.INSTANCE;
   }
}
