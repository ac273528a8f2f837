/*
 * Handles two kinds of splash screen callback. Kind 0 takes the token-type response and decides
 * how face authentication starts. Any other kind takes a Boolean and opens the camera when it is
 * true. For kind 0, the handler may start Sentry, calls observeResults for active liveness, and
 * runs device checks. It then either hands off to custom composable views, or marks loading done
 * and, when onboarding is skipped, starts the camera flow directly. State is shared through the
 * splash fragment's two view models.
 */
package app.faceauth;

import app.codec.EmulatorDetector;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.sentry.SentryOptionsCallback;

import android.view.View;


import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController;
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;
import com.gallaza.gallazaSdk.core.domain.models.EnvironmentEnum;
import com.gallaza.gallazaSdk.core.domain.utils.VirtualCameraCheck;
import com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceAuthenticationMethod;
import com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceAuthenticationTokenTypeResponse;
import com.gallaza.gallazaSdk.faceauthentication.view.FaceAuthenticationActivity;
import com.gallaza.gallazaSdk.idenfycore.networking.Resource;


import app.activity.bridge.BaseActivity;

import app.flow.BooleanEvent;

import app.gallaza.ui.GallazaViewModel;

import app.liveness2.EventCallback;

import gallaza.face.viewmodel.FaceAuthenticationViewModel;
import androidx.fragment.app.FragmentActivity;
import io.sentry.android.core.AndroidLogger;
import io.sentry.android.core.SentryAndroid;

public final class FaceAuthResponseHandler extends Lambda implements Function1 {
	public final int kind;
	public final SplashFragment owner;

	public FaceAuthResponseHandler(SplashFragment owner, int kind) {
		super(1);
		this.kind = kind;
		this.owner = owner;
	}

	public Object invoke(Object o1) {
		switch (kind) {
			case 0: {
				FaceAuthenticationTokenTypeResponse res = (FaceAuthenticationTokenTypeResponse)o1;
				SplashFragment f = owner;
				Boolean b = res.getLogSentry();
				// Intrinsics.areEqual treats a null flag as not TRUE. Sentry therefore starts only
				// when the response explicitly asks for logging and the host is a BaseActivity.
				if (Intrinsics.areEqual(b, Boolean.TRUE)) {
					FragmentActivity ga = f.getActivity();
					BaseActivity ba = ga instanceof BaseActivity ? (BaseActivity)ga : null;

					if (ba != null) {
						ba.getViewModel().documentTypesState.getValue();

						SentryOptionsCallback scopeSetter = new SentryOptionsCallback(9);
						AndroidLogger sentryOpts = new AndroidLogger();
						SentryAndroid.init(ba, sentryOpts, scopeSetter);
					}
				}

				FaceAuthenticationViewModel vm = f.errorHandler;

				FaceAuthenticationMethod m = vm.faceMatchingState.method;
				FaceAuthenticationMethod faceAuthenticationMethod = FaceAuthenticationMethod.ACTIVE_LIVENESS;
				// For active liveness, observeResults is called before any device check, so it
				// runs even when the device is later reported as unsupported.
				if (m == faceAuthenticationMethod) {
					FragmentActivity ga = f.getActivity();
					FaceAuthenticationActivity fa = ga instanceof FaceAuthenticationActivity ? (FaceAuthenticationActivity)ga : null;

					if (fa != null) {
						fa.observeResults();
					}
				}

				FaceAuthenticationViewModel vv = f.errorHandler;

				// Testing and production environments report unsupported devices instead of continuing.
				EnvironmentEnum env = vv.faceMatchingState.environment;
				EnvironmentEnum c2 = EnvironmentEnum.TESTING;
				// Outside the testing and production environments, both device checks are skipped.
				// Inside them, a negative virtual camera result posts an unsupported-device event
				// from the outer else branch.
				if (env != c2 && vv.faceMatchingState.environment != EnvironmentEnum.PRODUCTION
						|| VirtualCameraCheck.INSTANCE.isVirtualCamera(f.requireActivity().getFilesDir().getAbsolutePath()) >= 0) {
					FaceAuthenticationViewModel vv1 = f.errorHandler;

					if (vv1.faceMatchingState.environment != c2
							&& vv1.faceMatchingState.environment != EnvironmentEnum.PRODUCTION || !EmulatorDetector.isEmulator()) {
						if (GallazaController.getInstance().gallazaComposableViews != null) {
							FaceAuthenticationViewModel vv2 = f.errorHandler;

							Boolean b4 = vv2.faceMatchingState.defaultViewsEnabled;
							// Custom composable views take over only when they are registered and
							// default views are explicitly disabled. This path returns early, so
							// loading is never marked successful.
							if (Intrinsics.areEqual(b4, Boolean.FALSE)) {
								GallazaViewModel vm3 = f.activityViewModel;

								vm3.uiLiveDataHolder.composableViewEvent.setValue(new BooleanEvent(true));
								return Unit.INSTANCE;
							}
						}

						GallazaViewModel vm4 = f.activityViewModel;

						vm4.loadingLiveData.setValue(Resource.success((Object)null));
						FaceAuthenticationViewModel vv7 = f.errorHandler;

						FaceAuthenticationMethod m3 = vv7.faceMatchingState.method;
						if (m3 == faceAuthenticationMethod) {
							GallazaViewModel vm5 = f.activityViewModel;

							GallazaSettingsV2 s = vm5.settingsV2;

							// Skipping onboarding starts the camera flow at once, as the Boolean
							// callback does, and hides the splash animation.
							if (s.getFaceAuthenticationInitialization().getGallazaFaceAuthUISettings().getSkipOnBoardingView()) {
								EventCallback cb = ((FaceAuthenticationActivity)f.getActivity()).eventCallback;
								if (cb != null) {
									cb.onStart(f.getViewLifecycleOwner(), f);
								}

								View v6 = f.animationView;
								if (v6 != null) {
									v6.setVisibility(View.GONE);
								}
							}
						}
					} else {
						GallazaViewModel vm2 = f.activityViewModel;

						vm2.uiLiveDataHolder.unsupportedDeviceEvent.setValue(new BooleanEvent(true));
					}
				} else {
					GallazaViewModel vm6 = f.activityViewModel;

					vm6.uiLiveDataHolder.unsupportedDeviceEvent.setValue(new BooleanEvent(true));
				}

				return Unit.INSTANCE;
			}

			default:
				// The argument must be a non-null Boolean. False leaves the screen unchanged.
				boolean openCamera = ((Boolean)o1).booleanValue();

				if (openCamera) {
					SplashFragment f4 = owner;
					// The host activity must be a FaceAuthenticationActivity, or this cast throws.
					// A missing event callback only skips the start call.
					EventCallback cb = ((FaceAuthenticationActivity)f4.getActivity()).eventCallback;

					if (cb != null) {
						cb.onStart(f4.getViewLifecycleOwner(), f4);
					}

					View v2 = f4.animationView;
					if (v2 != null) {
						v2.setVisibility(View.GONE);
					}
				}

				return Unit.INSTANCE;
		}

	}
}
