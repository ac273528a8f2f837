/*
 * A no-argument Kotlin lambda, shared through the single INSTANCE, whose invoke does nothing and
 * returns Unit.
 */
package app.camera.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import app.lambda.Lambda0;

public final class CameraAnalysisFactory extends Lambda implements Lambda0 {
   public static final CameraAnalysisFactory INSTANCE = new CameraAnalysisFactory(0);

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }

   public CameraAnalysisFactory(int i) {
      super(i);
   }
}
