/*
 * One-argument callback for the face authentication activity. The integer type chosen at
 * construction decides what invoke does with its argument. Boolean flags show the loading dialog,
 * swap screens in a single fragment container, or attach and detach the camera-permission and
 * photo-result fragments while pausing or resuming NFC, and a Throwable goes to the error handler.
 * Any other type, such as 8 from the dialog's close button, dismisses the dialog and posts a
 * closure event. Every branch reads or writes state held on the activity: its loadingDialog field,
 * its fragment manager, its view model and its preferences.
 */
package app.faceauth2;

import app.codec.ViewClickBinder;

import app.injection.SdkComponents;


import app.faceauth.FaceAuthInstructionsFragment;
import app.faceauth.ResultsFragment;
import app.faceauth.FaceCameraFragment;
import app.faceauth.FaceAuthFragment;

import app.language.LanguageSelectionFragment;

import app.flow.BooleanEvent;

import helpers.LifecycleHelper;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.internal.measurement.E1_2;
import com.gallaza.gallazaSdk.camerapermission.presentation.views.CameraPermissionFragment;
import com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceAuthenticationMethod;
import com.gallaza.gallazaSdk.faceauthentication.view.FaceAuthenticationActivity;
import kotlin.Unit;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.appcompat.app.AlertDialog;




/**
 * One class serves several callbacks, and the argument's type depends on callbackType: a Boolean
 * for types 0 to 7 except 3, a Throwable for 3, and ignored by the default branch.
 */
public final class FaceAuthenticationCallback extends Lambda implements Function1 {
    public final int callbackType;
    public final FaceAuthenticationActivity activity;

    /**
     * Arity 1 matches Function1; the activity is kept for as long as the callback lives.
     */
    public FaceAuthenticationCallback(FaceAuthenticationActivity faceAuthenticationActivity, int i) {
        super(1);
        this.callbackType = i;
        this.activity = faceAuthenticationActivity;
    }

    // Dispatches on callbackType; the default branch handles the dialog's close click.
    @Override
    public final Object invoke(Object obj) {
        // Stays null unless the view model's sdkComponents is non-null.
        SdkComponents sdkComponents = null;
        Unit unit = Unit.INSTANCE;
        FaceAuthenticationActivity faceAuthenticationActivity = this.activity;
        LifecycleHelper lifecycleHelper;
        FragmentManager supportFragmentManager;
        FragmentTransaction transaction;
        switch (this.callbackType) {
            case 0:
                // A false flag does nothing; true builds the dialog only when none exists or the
                // current one is not showing, so repeated true values do not stack dialogs.
                if (((Boolean) obj).booleanValue()) {
                    if (faceAuthenticationActivity.loadingDialog == null || !faceAuthenticationActivity.loadingDialog.isShowing()) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(faceAuthenticationActivity, 2132017451);
                        // The dialog view is inflated without a parent, then its title, body text
                        // and close button are looked up by resource id.
                        View inflate = faceAuthenticationActivity.getLayoutInflater().inflate(2131558497, null);
                        TextView titleView = (TextView) inflate.findViewById(2131362436);
                        TextView textView = (TextView) inflate.findViewById(2131362435);
                        AppCompatImageView closeButton = (AppCompatImageView) inflate.findViewById(2131362304);
                        titleView.setText(E1_2.a(faceAuthenticationActivity, faceAuthenticationActivity.getViewModel()));
                        textView.setText(faceAuthenticationActivity.getString(2131952204));
                        // The close button gets a callback of type 8, which falls to the default
                        // branch to dismiss this dialog and report closure.
                        ViewClickBinder.setOnClick(closeButton, new FaceAuthenticationCallback(faceAuthenticationActivity, 8));
                        alertDialogBuilder.setView(inflate);
                        faceAuthenticationActivity.loadingDialog = alertDialogBuilder.create();
                        // Non-cancelable, so back presses and outside touches do not dismiss it;
                        // the close button path does.
                        faceAuthenticationActivity.loadingDialog.setCancelable(false);
                        if (faceAuthenticationActivity.loadingDialog != null) {
                            faceAuthenticationActivity.loadingDialog.show();
                        }
                    }
                }
                return unit;
            case 1:
                if (((Boolean) obj).booleanValue()) {
                    lifecycleHelper = faceAuthenticationActivity.lifecycleHelper;
                    supportFragmentManager = faceAuthenticationActivity.getSupportFragmentManager();
                    // getClass on lifecycleHelper throws NullPointerException if the helper is
                    // null; its value is not otherwise used in these branches.
                    lifecycleHelper.getClass();
                    FaceAuthInstructionsFragment instructionsFragment = new FaceAuthInstructionsFragment();
                    transaction = supportFragmentManager.beginTransaction();
                    // replace removes every fragment in the container before adding this one under
                    // its tag; commit schedules the change instead of applying it immediately.
                    transaction.replace(2131362777, instructionsFragment, "FaceAuthenticationFragment");
                    transaction.commit();
                }
                return unit;
            case 2:
                if (((Boolean) obj).booleanValue()) {
                    lifecycleHelper = faceAuthenticationActivity.lifecycleHelper;
                    supportFragmentManager = faceAuthenticationActivity.getSupportFragmentManager();
                    lifecycleHelper.getClass();
                    // Same replace pattern as case 1, showing the results screen instead.
                    ResultsFragment resultsFragment = new ResultsFragment();
                    transaction = supportFragmentManager.beginTransaction();
                    transaction.replace(2131362777, resultsFragment, "FaceAuthenticationResultsFragment");
                    transaction.commit();
                }
                return unit;
            case 3:
                Throwable throwable = (Throwable) obj;
                // The Throwable is passed, together with the activity, to the preferences'
                // handleError; nothing else happens in this branch.
                faceAuthenticationActivity.getPreferences().handleError(faceAuthenticationActivity, throwable);
                return unit;
            case 4:
                ((Boolean) obj).getClass();
                lifecycleHelper = faceAuthenticationActivity.lifecycleHelper;
                supportFragmentManager = faceAuthenticationActivity.getSupportFragmentManager();
                lifecycleHelper.getClass();
                LanguageSelectionFragment languageFragment = new LanguageSelectionFragment();
                transaction = supportFragmentManager.beginTransaction();
                transaction.replace(2131362777, languageFragment, "LanguageSelectionFragment");
                transaction.commit();
                return unit;
            case 5:
                ((Boolean) obj).getClass();
                lifecycleHelper = faceAuthenticationActivity.lifecycleHelper;
                supportFragmentManager = faceAuthenticationActivity.getSupportFragmentManager();
                lifecycleHelper.getClass();
                FaceCameraFragment cameraFragment = new FaceCameraFragment();
                transaction = supportFragmentManager.beginTransaction();
                transaction.replace(2131362777, cameraFragment, "FaceAuthenticationFaceCameraFragment");
                transaction.commit();
                return unit;
            case 6:
                if (((Boolean) obj).booleanValue()) {
                    lifecycleHelper = faceAuthenticationActivity.lifecycleHelper;
                    supportFragmentManager = faceAuthenticationActivity.getSupportFragmentManager();
                    lifecycleHelper.getClass();
                    // True adds the permission screen on top of the container's current content,
                    // skipping the add when the tag is already present so it is not duplicated;
                    // false removes it if found.
                    if (supportFragmentManager.findFragmentByTag("CameraPermissionFragment") == null) {
                        CameraPermissionFragment permissionFragment = new CameraPermissionFragment();
                        transaction = supportFragmentManager.beginTransaction();
                        transaction.add(2131362777, permissionFragment, "CameraPermissionFragment");
                        transaction.commit();
                    }
                } else {
                    lifecycleHelper = faceAuthenticationActivity.lifecycleHelper;
                    supportFragmentManager = faceAuthenticationActivity.getSupportFragmentManager();
                    lifecycleHelper.getClass();
                    Fragment permissionFragment = supportFragmentManager.findFragmentByTag("CameraPermissionFragment");
                    if (permissionFragment != null) {
                        transaction = supportFragmentManager.beginTransaction();
                        transaction.remove(permissionFragment);
                        transaction.commit();
                    }
                }
                return unit;
            case 7:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // False removes the photo result fragment if present and then resumes the NFC
                // service; true shows that fragment and pauses NFC.
                if (!booleanValue) {
                    lifecycleHelper = faceAuthenticationActivity.lifecycleHelper;
                    supportFragmentManager = faceAuthenticationActivity.getSupportFragmentManager();
                    lifecycleHelper.getClass();
                    Fragment resultFragment = supportFragmentManager.findFragmentByTag("FaceAuthenticationFacePhotoResultFragment");
                    if (resultFragment != null) {
                        transaction = supportFragmentManager.beginTransaction();
                        transaction.remove(resultFragment);
                        transaction.commit();
                    }
                    SdkComponents components = faceAuthenticationActivity.getViewModel().sdkComponents;
                    if (components != null) {
                        sdkComponents = components;
                    }
                    sdkComponents.getNfcService().resume();
                } else {
                    lifecycleHelper = faceAuthenticationActivity.lifecycleHelper;
                    supportFragmentManager = faceAuthenticationActivity.getSupportFragmentManager();
                    lifecycleHelper.getClass();
                    Fragment resultFragment = supportFragmentManager.findFragmentByTag("FaceAuthenticationFacePhotoResultFragment");
                    // A new fragment is added when nothing carries the tag, or when the tagged
                    // fragment reports that it is not added.
                    if (resultFragment == null || !resultFragment.isAdded()) {
                        FaceAuthFragment photoResultFragment = new FaceAuthFragment();
                        transaction = supportFragmentManager.beginTransaction();
                        transaction.add(2131362777, photoResultFragment, "FaceAuthenticationFacePhotoResultFragment");
                        transaction.commit();
                    }
                    SdkComponents components = faceAuthenticationActivity.getViewModel().sdkComponents;
                    if (components != null) {
                        sdkComponents = components;
                    }
                    sdkComponents.getNfcService().pause();
                }
                return unit;
            default:
                // Dismisses the dialog but keeps the reference; case 0 then builds a new one on
                // its next true value, because this one is no longer showing.
                AlertDialog loadingDialog = faceAuthenticationActivity.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // Exactly one closure event is posted, each wrapping TRUE in a BooleanEvent:
                // active liveness uses activeLivenessDialogClosed, and every other method uses
                // faceMatchingDialogClosed.
                if (faceAuthenticationActivity.getPreferences().authenticationSettings.method == FaceAuthenticationMethod.ACTIVE_LIVENESS) {
                    faceAuthenticationActivity.getPreferences().activeLivenessDialogClosed.setValue(new BooleanEvent(Boolean.TRUE));
                    return unit;
                }
                faceAuthenticationActivity.getPreferences().faceMatchingDialogClosed.setValue(new BooleanEvent(Boolean.TRUE));
                return unit;
        }
    }
}
