/*
 * Drives the dialogs around a liveness session: a non-cancelable loading dialog while the auth
 * token is fetched, and a single-button error dialog, each rebuilt unless one is already showing.
 * attach() stores the callback, shows loading, subscribes to the session hash and starts the token
 * fetch; release() drops the callback, cancels tagged dismiss work and closes both dialogs.
 * DeferredTask kind 0 reads its activity, view models, scan processor and dismissAction to launch
 * the FaceTec session.
 */
package app.identity;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import gallaza.face.viewmodel.FaceAuthenticationViewModel;

import observer.ObserverAdapter;

import callbacks.SessionCallback;

import androidx.core.content.ContextCompat;

import app.gallaza.ui.GallazaViewModel;

import app.survey.ui2.LambdaAdapter;

import listeners.ButtonListener;

import app.liveness.LivenessViewModel;

import app.liveness.observers.ObserverRouter;

import app.liveness.LivenessScanProcessor;
import session.SessionUi;

public final class ProgressDialogController implements SessionUi {
   public SessionCallback callback;
   public AlertDialog errorDialog;
   public AlertDialog loadingDialog;
   public final AppCompatActivity activity;
   public final LivenessViewModel viewModel;
   public final GallazaViewModel sessionViewModel;
   public final FaceAuthenticationViewModel authViewModel;
   public final LivenessScanProcessor scanProcessor;
   public final Handler mainHandler;
   public final LayoutInflater inflater;
   /**
    * Main-thread handler whose token-tagged work is cancelled in onCheckCancelled and release;
    * kept apart from mainHandler.
    */
   public final Handler dismissHandler;
   public final ObserverRouter dismissAction;

   public ProgressDialogController(AppCompatActivity activity, LivenessViewModel viewModel, GallazaViewModel sessionViewModel, FaceAuthenticationViewModel authViewModel, LivenessScanProcessor scanProcessor, LayoutInflater inflater) {
      Handler handler = new Handler(Looper.getMainLooper());
      this.activity = activity;
      this.viewModel = viewModel;
      this.sessionViewModel = sessionViewModel;
      this.authViewModel = authViewModel;
      this.scanProcessor = scanProcessor;
      this.mainHandler = handler;
      this.inflater = inflater;
      this.dismissHandler = new Handler(Looper.getMainLooper());
      // Observer that DeferredTask kind 0 registers on viewModel.sessionStatus, removing it first
      // so it is never registered twice.
      this.dismissAction = new ObserverRouter(this, 2);
   }

   @Override
   public final void attach(LifecycleOwner owner, SessionCallback callback) {
      this.callback = callback;
      this.showLoading();
      LivenessViewModel model = this.viewModel;
      // Session-hash updates go through LambdaAdapter 12 bound to this controller; LiveData drops
      // the observation when owner's lifecycle is destroyed.
      model.sessionHash.observe(owner, new ObserverAdapter(new LambdaAdapter(this, 12), 2));
      model.fetchAuthToken();
   }

   @Override
   public final void dismissErrorDialog() {
      if (errorDialog != null) {
         errorDialog.dismiss();
      }

   }

   /** Drops the pending dismiss work once a check has ended (ObserverRouter kind 2). */
   public final void onCheckCancelled() {
      // Removes only callbacks and messages posted to dismissHandler with Boolean.TRUE as token;
      // mainHandler is untouched.
      this.dismissHandler.removeCallbacksAndMessages(Boolean.valueOf(true));
   }

   @Override
   public final void dismissLoadingDialog() {
      if (loadingDialog != null) {
         loadingDialog.dismiss();
      }

   }

   @Override
   public final void release() {
      // Works before any dialog was created, since both dialogs are null-checked before
      // dismissing.
      this.callback = null;
      this.dismissHandler.removeCallbacksAndMessages(Boolean.valueOf(true));
      if (errorDialog != null) {
         errorDialog.dismiss();
      }

      this.dismissLoadingDialog();
   }

   @Override
   public final void showError(int message) {
      AlertDialog dialog = this.errorDialog;
      // A dialog already on screen suppresses the new message, so repeated errors show only the
      // first; a dismissed one is rebuilt with the new message.
      boolean isDialogShown = dialog != null && dialog.isShowing();
      if (!isDialogShown) {
         AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.activity, 2132017451);
         dialogBuilder.setTitle(this.activity.getResources().getString(2131951932));
         dialogBuilder.setMessage(this.activity.getResources().getString(message));
         dialogBuilder.setPositiveButton(this.activity.getResources().getString(2131951925), new ButtonListener(this, 2));
         this.errorDialog = dialogBuilder.create();
         this.errorDialog.show();
         // Set after show(), so back and outside taps cannot close it and the positive button
         // remains the only way out.
         this.errorDialog.setCancelable(false);
         // -1 is the positive button, available only after show(); it is null-checked before
         // recoloring.
         TextView positiveButton = this.errorDialog.getButton(-1);
         if (positiveButton != null) {
            positiveButton.setTextColor(ContextCompat.getColor(this.activity, 2131099994));
         }
      }
   }

   @Override
   public final void showLoading() {
      // Builds a fresh loading dialog unless one is already showing; the layout is inflated
      // without a parent view.
      if (loadingDialog == null || !loadingDialog.isShowing()) {
         AlertDialog.Builder loadingView = new AlertDialog.Builder(this.activity, 2132017451);
         View view = inflater.inflate(2131558502, null);
         loadingView.setView(view);
         loadingDialog = loadingView.create();
         loadingDialog.setCancelable(false);
         if (loadingDialog != null) {
            loadingDialog.show();
         }
      }
   }

   /** The main-thread handler under the name the session-hash callback (LambdaAdapter 12) posts to. */
   public final Handler getHandler() {
      return this.mainHandler;
   }
}
