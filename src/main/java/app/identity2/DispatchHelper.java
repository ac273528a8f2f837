/*
 * Implements many small single-method interfaces in one class, with the type number given to the
 * constructor picking what each method does. In each multi-branch method only the listed type
 * values differ, and any other value falls to the default branch. The roles cover SQLite cursor
 * mapping, Sentry scope resets, Compose color space double functions, Firebase component
 * factories, device information strings and reflective lookup of optional media3 extractors.
 */
package app.identity2;

import N5.t3_2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.SystemClock;
import android.util.Base64;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.AuthenticationResultResponseInternalDTO;

import h2.r;

import io.flutter.plugins.webviewflutter.H_2;
import io.flutter.plugins.webviewflutter.I_2;
import io.sentry.C_2;
import io.sentry.P_2;
import io.sentry.S0_2;
import io.sentry.android.core.L_2;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.g1_2;
import io.sentry.o0;
import io.sentry.p0_2;
import io.sentry.r0_2;
import io.sentry.w0_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import core.lazy.s;

public final class DispatchHelper implements ld.b, ld.a_2, io.flutter.plugins.webviewflutter.n_2, p0_2, P_2,
        io.sentry.transport.f_2, r0_2, j5.g_2, o7.c, r, DoubleFunction, o7.d_2, O7.a_2 {
    /**
     * The type is fixed for the instance's life; a value outside a method's cases takes that
     * method's default branch.
     */
    public final int type;

    public DispatchHelper(int type) {
        this.type = type;
    }

    private void reset() {
    }

    @Override
    public void a(Object obj) {
        int value = H_2.h;
    }

    @Override
    public void accept(Object obj) {
    }

    @Override
    public Object apply_2(Object obj) {
        switch (this.type) {
            case 0:
                return t3_2.a((AuthenticationResultResponseInternalDTO) obj);
            case 17:
                // The query selects each transport context that has at least one event, and
                // distinct keeps it to once per context.
                Cursor rawQuery = ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    Cursor cursor = rawQuery;
                    ArrayList list = new ArrayList();
                    while (cursor.moveToNext()) {
                        // Columns are read by position in the select list: 1 is backend_name, 2 is
                        // priority and 3 is extras. Priority goes through m5.a_2.b before it is
                        // set.
                        Q1.o_2 builder = c5.j_2.a();
                        builder.Y(cursor.getString(1));
                        builder.a0(m5.a_2.b(cursor.getInt(2)));
                        String string = cursor.getString(3);
                        // Extras are stored as Base64 text and decoded with the default flags; a
                        // null column stays null rather than becoming an empty array.
                        builder.c = string == null ? null : Base64.decode(string, 0);
                        list.add(builder.E());
                    }
                    return list;
                } finally {
                    rawQuery.close();
                }
            default:
                // The default reports whether the cursor has any rows, so a count of 0 gives
                // false.
                return Boolean.valueOf(((Cursor) obj).getCount() > 0);
        }
    }

    @Override
    public List c(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public h2.o_2[] d() {
        switch (this.type) {
            case 20:
                return new h2.o_2[]{new m2.a_2()};
            default:
                return new h2.o_2[]{new n2.b()};
        }
    }

    @Override
    public void e(S0_2 options) {
        SentryAndroidOptions sentryAndroidOptions = (SentryAndroidOptions) options;
        w0_2 value = L_2.a;
    }

    @Override
    public void g(o0 scope) {
        switch (this.type) {
            case 12:
                // Type 12 empties the scope. It nulls three fields, clears its collections and
                // passes the now empty entries to every scope observer's e before calling a().
                scope.a = null;
                scope.d = null;
                scope.e = null;
                scope.f.clear();
                g1_2 entries = scope.g;
                entries.clear();
                for (C_2 observer : scope.k.getScopeObservers()) {
                    observer.e(entries);
                }
                scope.h.clear();
                scope.i.clear();
                scope.j.clear();
                scope.a();
                scope.q.clear();
                return;
            default:
                // Other types swap in a new Bb.c(24) while holding the lock on scope.o. This
                // orders the swap with other code that synchronizes on the same object.
                synchronized (scope.o) {
                    scope.r = new Bb.c(24);
                }
                return;
        }
    }

    @Override
    public Object h() {
        return null;
    }

    @Override
    public double invoke(double d) {
        switch (this.type) {
            case 21:
                return ColorSpaces.a(d);
            case 22:
                return ColorSpaces.b(d);
            default:
                return Rgb.h(d);
        }
    }

    @Override
    public long j() {
        // The value is uptime since boot in milliseconds, excluding deep sleep, so it does not
        // move when the wall clock is changed.
        return SystemClock.uptimeMillis();
    }

    @Override
    public Object k(s container) {
        switch (this.type) {
            case 19:
                return AbtRegistrar.a(container);
            case 27:
                // Types 27, 28 and the default each return a different executor held by
                // ExecutorsRegistrar; type 19 builds through AbtRegistrar.
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 28:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            default:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
        }
    }

    @Override
    public void l(O7.b handler) {
    }

    public String getPlatformInfo(Context context) {
        switch (this.type) {
            case 3:
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                // Types 3 and 4 return the app's target or minimum SDK level as a decimal string.
                // They return an empty string when getApplicationInfo returns null.
                return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
            case 4:
                ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                return applicationInfo2 != null ? String.valueOf(applicationInfo2.minSdkVersion) : "";
            case 5:
                int sdkInt = Build.VERSION.SDK_INT;
                // Checks run in order, so a device reporting both television and watch features is
                // labelled tv. The embedded feature is queried only on API level 26 or newer, and
                // a device matching none gives an empty string.
                return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "embedded" : "";
            default:
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                // The installer package name is passed through FirebaseCommonRegistrar.a, or an
                // empty string is returned when the installer is unknown.
                return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
        }
    }

    public Constructor getExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Constructor constructor = null;
        switch (this.type) {
            case 1:
                // The FLAC extractor is offered only when FlacLibrary.isAvailable(), called
                // reflectively as a static method, returns TRUE; otherwise null is returned. Its
                // constructor takes one int.
                if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke((Object) null, new Object[0]))) {
                    constructor = Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(h2.o_2.class).getConstructor(new Class[]{Integer.TYPE});
                }
                return constructor;
            default:
                // The default returns the MIDI extractor's no-argument constructor, and a missing
                // class reaches the caller as ClassNotFoundException.
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(h2.o_2.class).getConstructor(new Class[0]);
        }
    }

    public void logStatus() {
        switch (this.type) {
            case 8:
                return;
            case 10:
                int value = I_2.c;
                return;
            default:
                int other = io.flutter.plugins.webviewflutter.L_2.f;
                return;
        }
    }
}
