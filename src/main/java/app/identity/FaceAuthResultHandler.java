/*
 * Handles the two outcomes of the face-auth token request: caseIndex 0 is the success consumer and
 * receives a ResponseBody, any other index is the error consumer and receives a Throwable. Each
 * branch writes the result into the owner's holder before calling finishFaceAuth, which reads it
 * back.
 */
package app.identity;

import com.gallaza.gallazaSdk.api.response.FaceAuthenticationResult;
import com.gallaza.gallazaSdk.api.response.FaceAuthenticationStatus;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import okhttp3.ResponseBody;
import kotlin.Unit;

public final class FaceAuthResultHandler extends Lambda implements Function1 {
   public final int caseIndex;
   public final FaceAuthController owner;

   public FaceAuthResultHandler(FaceAuthController owner, int caseIndex) {
      super(1);
      this.caseIndex = caseIndex;
      this.owner = owner;
   }

   // Both outcomes close the flow with an EXIT result
   @Override
   public final Object invoke(Object throwable) {
      switch (this.caseIndex) {
         case 0: {
            ResponseBody resource = (ResponseBody)throwable;
            FaceAuthController owner = this.owner;
            owner.resultHolder.result = new FaceAuthenticationResult(FaceAuthenticationStatus.EXIT);
            owner.finishFaceAuth();
            return Unit.INSTANCE;
         }
         default: {
            // Any non-zero caseIndex lands here; the argument must be a Throwable or the cast
            // throws.
            Throwable th = (Throwable)throwable;
            FaceAuthController owner = this.owner;
            owner.resultHolder.result = new FaceAuthenticationResult(FaceAuthenticationStatus.EXIT);
            owner.finishFaceAuth();
            return Unit.INSTANCE;
         }
      }
   }
}
