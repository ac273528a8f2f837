/*
 * Runs the face-authentication hand-off: startFaceAuth requests a token on an IO thread using the
 * settings' auth token, observes on the main thread, and passes the outcome to
 * FaceAuthResultHandler. The handlers write the shared FaceAuthResultHolder and then call
 * finishFaceAuth, which returns that result to the calling activity and closes it. The
 * subscription joins the shared CompositeDisposable so its owner can cancel it.
 */
package app.identity;

import adapters.ConsumerAdapter;

import android.content.Context;
import android.content.Intent;

import app.activity.bridge.BaseActivity;

import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController;
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;
import com.gallaza.gallazaSdk.api.response.FaceAuthenticationResult;
import com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceAuthToken;
import com.gallaza.gallazaSdk.faceauthentication.view.FaceAuthenticationActivity;

import io.reactivex.disposables.CompositeDisposable;
import helpers.RequestWrapper;
import app.faceauth.FaceAuthResultHolder;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.Single;
import app.login.LoginApiClient;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Scheduler;

import java.util.Objects;

public final class FaceAuthController {
   public final Context context;
   public final GallazaSettingsV2 settings;
   public final LoginApiClient tokenSource;
   public final CompositeDisposable disposables;
   public final FaceAuthResultHolder resultHolder;
   public final ClientHolder tokenService;

   public FaceAuthController(BaseActivity context, GallazaSettingsV2 settings, LoginApiClient tokenSource, CompositeDisposable disposables, FaceAuthResultHolder resultHolder, ClientHolder tokenService) {
      this.context = context;
      this.settings = settings;
      this.tokenSource = tokenSource;
      this.disposables = disposables;
      this.resultHolder = resultHolder;
      this.tokenService = tokenService;
   }

   public final void finishFaceAuth() {
      FaceAuthenticationResult result = this.resultHolder.result;
      // Dereferences the stored result, so a null result throws NullPointerException before any
      // Intent is built.
      Objects.toString(result.getFaceAuthenticationStatus());
      Intent intent = new Intent();
      // The result goes back under this extra key with GallazaController's face-auth result code.
      intent.putExtra("GALLAZA_FACE_AUTHENTICATION_RESULT", result);

      ((FaceAuthenticationActivity)this.context).setResult(GallazaController.GALLAZA_FACE_AUTHENTICATION_RESULT_CODE, intent);
      ((FaceAuthenticationActivity)this.context).finish();
   }

   public final void startFaceAuth() {
      Single observable = RequestWrapper.wrap(this.tokenService.service.requestToken(new FaceAuthToken(this.settings.getAuthToken(), null)), false);
      this.tokenSource.getClass();
      Single subscribed = observable.subscribeOn(Schedulers.io());
      this.tokenSource.getClass();

      Scheduler mainScheduler = AndroidSchedulers.mainThread();
      // Both handlers share this controller; index 0 handles success and 1 handles errors, each
      // adapted into a consumer for the observer.
      FaceAuthResultHandler successHandler = new FaceAuthResultHandler(this, 0);
      ConsumerAdapter successConsumer = new ConsumerAdapter(successHandler, 26);
      FaceAuthResultHandler errorHandler = new FaceAuthResultHandler(this, 1);
      ConsumerAdapter errorConsumer = new ConsumerAdapter(errorHandler, 27);
      ConsumerSingleObserver consumers = new ConsumerSingleObserver(successConsumer, errorConsumer);

      // A NullPointerException passes through unchanged; any other Throwable from subscribe is
      // rethrown as a NullPointerException carrying it as cause.
      try {
         subscribed.observeOn(mainScheduler).subscribe(consumers);
      } catch (NullPointerException e) {
         throw e;
      } catch (Throwable e) {
         throw (NullPointerException) new NullPointerException("subscribeActual failed").initCause(e);
      }

      // Added only after subscribing succeeds; disposing the container cancels a pending request
      // before the handlers run.
      this.disposables.add(consumers);
   }

    /** Goes on once the face authentication's result is recorded: sends the token and finishes with the result. */
    public final void proceed() {
        startFaceAuth();
    }
}
