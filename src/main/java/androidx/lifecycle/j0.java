/*
 * Collects unrelated static helpers and one-line interface implementations behind one class. The
 * fragment helpers each swap or remove a screen in the same container id 2131362264. They look
 * screens up by fixed tags, so later calls can find what earlier ones added: a() adds the tag
 * "AuthenticationFragment" that n() removes. The event helpers i(), o(), p() and r() read and
 * write shared static state in appevents and sdk classes. Each guarded access is skipped when its
 * class is in ExceptionReporter.disabledObjects, and any Throwable it raises is reported instead
 * of thrown.
 */
package androidx.lifecycle;

import android.content.Context;
import android.util.Log;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.crypto.KeyAgreement;

/**
 * Declares no fields, so the interface methods below depend on no instance data.
 */
public final class j0 implements viewmodel.ViewModelHook, com.google.gson.internal.ObjectConstructor, com.google.crypto.tink.subtle.EngineWrapper, platform.RefreshRequest, javax.inject.Provider, io.flutter.plugins.inapppurchase.C_2, services.ServiceHook, builders.InstanceBuilder, sdk.SdkComponent, io.flutter.plugin.common.MethodChannel.MethodCallHandler {
    /**
     * Replaces whatever fills the container with a new IdentificationResultsFragment under the tag
     * "AuthenticationFragment", the tag n() searches for; commit() schedules the change rather
     * than running it at once.
     */
    public static void a(androidx.fragment.app.FragmentManager manager) {
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(2131362264, new app.gallaza.ui2.IdentificationResultsFragment(), "AuthenticationFragment");
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, 0, 0);
        transaction.commit();
    }

    /**
     * Does nothing when no fragment carries the tag "UploadPhotoFragment"; otherwise removes it
     * with the enter-from-right/exit-to-left animation pair.
     */
    public static void e(androidx.fragment.app.FragmentManager manager) {
        androidx.fragment.app.Fragment fragment = manager.findFragmentByTag("UploadPhotoFragment");
        if (fragment != null) {
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction().setCustomAnimations(com.gallaza.gallazaSdk.R.anim.gallaza_enter_from_right, com.gallaza.gallazaSdk.R.anim.gallaza_exit_to_left, 0, 0);
            transaction.remove(fragment);
            transaction.commit();
        }
    }

    /**
     * Shows a fresh CameraSessionFragment when none exists, when forceNew is exactly FALSE, or
     * when onlyIfShown is set and one exists. Example: fragment present, forceNew null and
     * onlyIfShown false fail all three tests, so no transaction is begun and the shown screen
     * stays.
     */
    public static void g(androidx.fragment.app.FragmentManager manager, Boolean forceNew, Boolean withoutAnimation, boolean onlyIfShown) {
        androidx.fragment.app.Fragment fragment = manager.findFragmentByTag("DocumentsCameraSessionFragment");
        // With onlyIfShown set, an absent fragment ends the call here, so the next test only sees
        // onlyIfShown true when the fragment exists.
        if (onlyIfShown && fragment == null) {
            return;
        }
        if (fragment == null || kotlin.jvm.internal.Intrinsics.areEqual(forceNew, Boolean.FALSE) || onlyIfShown) {
            app.camera.ui.CameraSessionFragment cameraSessionFragment = new app.camera.ui.CameraSessionFragment();
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            // Only an exact TRUE skips the pair gallaza_enter_from_left/gallaza_exit_to_right.
            if (kotlin.jvm.internal.Intrinsics.areEqual(withoutAnimation, Boolean.TRUE)) {
                transaction.replace(2131362264, cameraSessionFragment, "DocumentsCameraSessionFragment");
                transaction.commit();
                return;
            } else {
                transaction.setCustomAnimations(com.gallaza.gallazaSdk.R.anim.gallaza_enter_from_left, com.gallaza.gallazaSdk.R.anim.gallaza_exit_to_right, 0, 0);
                transaction.replace(2131362264, cameraSessionFragment, "DocumentsCameraSessionFragment");
                transaction.commit();
                return;
            }
        }
    }

    /**
     * Sends one logged event along up to three paths. It queues work on the event queue's
     * executor, and forwards the event to the post-install processor when the feature checks pass.
     * For explicit events it also records the first activate-app event in
     * AppEventsState.activateAppLogged.
     */
    public static final void i(appevents.AppEvent event, appevents.EventContext eventContext) {
        String tag = appevents.AppEventsState.TAG;
        events.EventStore pending = appevents.EventQueue.pending;
        if (!safety.ExceptionReporter.disabledObjects.contains(appevents.EventQueue.class)) {
            try {
                // The task runs later on the queue's executor, so a failure inside it is not
                // caught here; only a throw from execute() itself is reported.
                appevents.EventQueue.executor.execute(new io.sentry.cache.e_2(eventContext, event, 23));
            } catch (Throwable th) {
                safety.ExceptionReporter.report(appevents.EventQueue.class, th);
            }
        }
        features.FeatureFlags flags = features.FeatureFlags.INSTANCE;
        boolean enabled = features.FeatureFlags.isEnabled(features.Feature.OnDevicePostInstallEventProcessing);
        boolean activated = false;
        // Forwarding needs both the feature flag and isSupported(); either being false skips
        // straight to the activation check.
        if (enabled && postinstall.PostInstallProcessor.isSupported()) {
            String id = eventContext.id;
            Set set = safety.ExceptionReporter.disabledObjects;
            if (!set.contains(postinstall.PostInstallProcessor.class)) {
                boolean implicit = event.isImplicit;
                try {
                    postinstall.PostInstallProcessor processor = postinstall.PostInstallProcessor.INSTANCE;
                    // disabledObjects is checked for the processor class and again for its
                    // INSTANCE, and either entry skips forwarding.
                    if (!set.contains(processor)) {
                        boolean listed = false;
                        boolean failed = false;
                        if (implicit) {
                            try {
                                listed = postinstall.PostInstallProcessor.eventNames.contains(event.name);
                            } catch (Throwable th) {
                                safety.ExceptionReporter.report(processor, th);
                                failed = true;
                            }
                        }
                        // implicit events are only forwarded when their name is listed
                        if (!failed && (!implicit || listed)) {
                            sdk.AppInfoProvider.getExecutor().execute(new tasks.EventTask(id, event, 10));
                        }
                    }
                } catch (Throwable th2) {
                    safety.ExceptionReporter.report(postinstall.PostInstallProcessor.class, th2);
                }
            }
        }
        // Only explicit events reach the activation flag. activated stays false if the read is
        // skipped or throws, so a disabled AppEventsState still reaches the name check, whose
        // write is then skipped too.
        if (!event.isImplicit) {
            if (!safety.ExceptionReporter.disabledObjects.contains(appevents.AppEventsState.class)) {
                try {
                    activated = appevents.AppEventsState.activateAppLogged;
                } catch (Throwable th3) {
                    safety.ExceptionReporter.report(appevents.AppEventsState.class, th3);
                }
            }
            if (!activated) {
                // Example: the first explicit event with the activate-app name finds the flag
                // false and sets it true; a second such event reads true and does nothing.
                if (kotlin.jvm.internal.Intrinsics.areEqual(event.name, "fb_mobile_activate_app")) {
                    if (!safety.ExceptionReporter.disabledObjects.contains(appevents.AppEventsState.class)) {
                        try {
                            appevents.AppEventsState.activateAppLogged = true;
                        } catch (Throwable th4) {
                            safety.ExceptionReporter.report(appevents.AppEventsState.class, th4);
                        }
                    }
                } else {
                    io.sentry.hints.i_2 handler = features.FeatureHandlers.handler;
                    // only acquires and releases the SDK lock
                    synchronized (sdk.AppInfoProvider.LOCK) {
                    }
                }
            }
        }
    }

    // returns a copy of the response without its body
    public static final okhttp3.Response j(okhttp3.Response response) {
        // A null response and a response whose body() is null are both returned as they are; only
        // a non-null body leads to building a new Response from newBuilder().
        if ((response == null ? null : response.body()) != null) {
            okhttp3.Response.Builder builder = response.newBuilder();
            builder.body(null);
            return builder.build();
        }
        return response;
    }

    /**
     * Unlike g(), this replaces the face camera screen even when one is already shown, so each
     * call builds a new fragment unless onlyIfShown is set and none exists.
     */
    public static void k(androidx.fragment.app.FragmentManager manager, boolean onlyIfShown) {
        androidx.fragment.app.Fragment fragment = manager.findFragmentByTag("FACE_CAMERA_SESSION_FRAGMENT");
        if (onlyIfShown && fragment == null) {
            return;
        }
        app.camera.CameraSessionFragment faceCameraSessionFragment = new app.camera.CameraSessionFragment();
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction().setCustomAnimations(com.gallaza.gallazaSdk.R.anim.gallaza_enter_from_left, com.gallaza.gallazaSdk.R.anim.gallaza_exit_to_right, 0, 0);
        transaction.replace(2131362264, faceCameraSessionFragment, "FACE_CAMERA_SESSION_FRAGMENT");
        transaction.commit();
    }

    /**
     * With animated false the replace runs without custom animations. Both branches use the tag
     * "IdentificationSessionInitialFragment", which m() also uses, so the two country screens
     * share one lookup key.
     */
    public static void l(androidx.fragment.app.FragmentManager manager, boolean animated) {
        app.survey.theme2.CountrySelectionFragment countrySelectionFragment = new app.survey.theme2.CountrySelectionFragment();
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
        if (animated) {
            transaction.setCustomAnimations(com.gallaza.gallazaSdk.R.anim.gallaza_enter_from_right, com.gallaza.gallazaSdk.R.anim.gallaza_exit_to_left, 0, 0);
            transaction.replace(2131362264, countrySelectionFragment, "IdentificationSessionInitialFragment");
            transaction.commit();
            return;
        }
        transaction.replace(2131362264, countrySelectionFragment, "IdentificationSessionInitialFragment");
        transaction.commit();
    }

    /**
     * Same flow as l(), but with PredefinedCountryFragment.
     */
    public static void m(androidx.fragment.app.FragmentManager manager, boolean animated) {
        app.survey.theme2.PredefinedCountryFragment predefinedCountryFragment = new app.survey.theme2.PredefinedCountryFragment();
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
        if (animated) {
            transaction.setCustomAnimations(com.gallaza.gallazaSdk.R.anim.gallaza_enter_from_right, com.gallaza.gallazaSdk.R.anim.gallaza_exit_to_left, 0, 0);
            transaction.replace(2131362264, predefinedCountryFragment, "IdentificationSessionInitialFragment");
            transaction.commit();
            return;
        }
        transaction.replace(2131362264, predefinedCountryFragment, "IdentificationSessionInitialFragment");
        transaction.commit();
    }

    public static void n(j0 helper, androidx.fragment.app.FragmentManager manager) {
        // getClass() throws NullPointerException for a null helper before any fragment work; the
        // instance is not otherwise used.
        helper.getClass();
        androidx.fragment.app.Fragment fragment = manager.findFragmentByTag("AuthenticationFragment");
        if (fragment != null) {
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
    }

    /**
     * Reads the flush setting under the AppEventsState lock; returns null when that class is
     * disabled or the read throws, so callers must handle null.
     */
    public static appevents.FlushSetting o() {
        synchronized (appevents.AppEventsState.getLock()) {
            if (!safety.ExceptionReporter.disabledObjects.contains(appevents.AppEventsState.class)) {
                try {
                    return appevents.AppEventsState.flushSetting;
                } catch (Throwable th) {
                    safety.ExceptionReporter.report(appevents.AppEventsState.class, th);
                }
            }
            return null;
        }
    }

    /**
     * Starts an install-referrer fetch only while the preference is_referrer_updated is false,
     * then returns the stored install_referrer string, or null if none is stored.
     */
    public static String p() {
        i0_2 handler = new i0_2(13);
        Context context = sdk.AppInfoProvider.getApplicationContext();
        if (!context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).getBoolean("is_referrer_updated", false)) {
            referrer.ReferrerClient client = new referrer.ReferrerClient(sdk.AppInfoProvider.getApplicationContext());
            callbacks.ClientCallback callback = new callbacks.ClientCallback(client, handler, 9);
            try {
                // Exceptions from connect() are swallowed so the stored value is still returned;
                // the value read below is whatever is stored at that moment.
                client.connect(callback);
            } catch (Exception unused) {
            }
        }
        return sdk.AppInfoProvider.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).getString("install_referrer", null);
    }

    /**
     * Creates the single-thread scheduler under the AppEventsState lock. A later call finds it set
     * and returns before scheduling, so only the call that created the executor schedules the
     * task.
     */
    public static void r() {
        synchronized (appevents.AppEventsState.getLock()) {
            if (appevents.AppEventsState.getExecutor() != null) {
                return;
            }
            ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
            if (!safety.ExceptionReporter.disabledObjects.contains(appevents.AppEventsState.class)) {
                try {
                    appevents.AppEventsState.executor = executor;
                } catch (Throwable th) {
                    safety.ExceptionReporter.report(appevents.AppEventsState.class, th);
                }
            }
        }
        scheduling.PeriodicTask task = new scheduling.PeriodicTask(14);
        ScheduledThreadPoolExecutor executor = appevents.AppEventsState.getExecutor();
        if (executor != null) {
            // Runs the task at once and then every 86400 seconds, once a day, at a fixed rate.
            executor.scheduleAtFixedRate(task, 0L, 86400L, TimeUnit.SECONDS);
            return;
        }
        // Reached when getExecutor() still returns null after the guarded write; the exception
        // replaces scheduling.
        throw new IllegalStateException("Required value was null.".toString());
    }

    /**
     * Returns false for the listed hop-by-hop header names, compared ignoring case, and true for
     * any other name. Example: "keep-alive" gives false and "Content-Type" gives true.
     */
    public static boolean s(String str) {
        return (kotlin.text.StringsKt.equals("Connection", str, true) || kotlin.text.StringsKt.equals("Keep-Alive", str, true) || kotlin.text.StringsKt.equals("Proxy-Authenticate", str, true) || kotlin.text.StringsKt.equals("Proxy-Authorization", str, true) || kotlin.text.StringsKt.equals("TE", str, true) || kotlin.text.StringsKt.equals("Trailers", str, true) || kotlin.text.StringsKt.equals("Transfer-Encoding", str, true) || kotlin.text.StringsKt.equals("Upgrade", str, true)) ? false : true;
    }

    @Override
    public Object getInstance(String str, Provider provider) throws NoSuchAlgorithmException {
        // A null provider uses the default provider lookup; otherwise the given Provider is asked
        // directly. Both throw NoSuchAlgorithmException when the algorithm is unavailable.
        return provider == null ? KeyAgreement.getInstance(str) : KeyAgreement.getInstance(str, provider);
    }

    @Override
    public long c(long value) {
        return value;
    }

    @Override
    public void d(io.flutter.plugins.inapppurchase.c error) {
        // Only logs the error; nothing here retries or reconnects.
        Log.e("IN_APP_PURCHASE", "onBillingServiceDisconnected handler error: " + error);
    }

    @Override
    public String f() {
        return "ig_refresh_token";
    }

    @Override
    public Object get() {
        // Returns the current ValueHolder.VALUE on each call instead of building a new object.
        return values.ValueHolder.VALUE;
    }

    @Override
    public String h() {
        return "refresh_access_token";
    }

    @Override
    public void onMethodCall(io.flutter.plugin.common.MethodCall call, io.flutter.plugin.common.MethodChannel.Result result) {
        result.success(null);
    }

    @Override
    public Object construct() {
        return new TreeMap();
    }
}
