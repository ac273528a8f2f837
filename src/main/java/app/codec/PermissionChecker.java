/*
 * Checks whether the current process holds a runtime permission, covering both the ordinary
 * permission grant and the app-op mode behind it. It first asks the Context, then maps the
 * permission to an app-op and queries AppOpsManager through androidx.core's AppOpsManagerCompat
 * helper classes, which are reached by name through LibraryInternals. The result is 0 when
 * granted, -1 when denied, and -2 when the permission is granted but its app-op is not allowed.
 */
package app.codec;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;

import java.util.Objects;

import app.identity.LibraryInternals;

public abstract class PermissionChecker {
    public static final int PERMISSION_DENIED = -1;
    public static final int PERMISSION_DENIED_APP_OP = -2;
    public static final int PERMISSION_GRANTED = 0;

    /**
     * Uses this process's pid and uid, so it answers only for the caller's own process.
     */
    public static int checkPermissionGranted(Context context, String permission) {
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        int permissionState = PERMISSION_GRANTED;
        if (context.checkPermission(permission, pid, uid) != PERMISSION_DENIED) {
            String op = AppOpsHelper.permissionToOp(permission);
            // A permission with no app-op is decided by the permission check alone.
            if (op == null) {
                return PERMISSION_GRANTED;
            }
            // With no package name, the first package listed for the uid is used. A uid with no
            // packages is treated as denied.
            if (packageName == null) {
                String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
                if (packagesForUid == null || packagesForUid.length <= 0) {
                    return PERMISSION_DENIED;
                }
                packageName = packagesForUid[0];
            }
            int permissionToOp = android.os.Process.myUid();
            String packageName2 = context.getPackageName();
            // Both uids come from myUid, so this branch is chosen by whether the resolved package
            // name differs from the context's own.
            if (permissionToOp != uid || !Objects.equals(packageName2, packageName)) {
                AppOpsManager appOpsManager = AppOpsHelper.getSystemService(context, AppOpsManager.class);
                permissionState = AppOpsHelper.noteOp(appOpsManager, op, packageName);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                AppOpsManager appOpsManager = AppOpsQHelper.appOpsManager(context);
                // On Android 10 (Q) and later, the op is checked for the binder calling uid first.
                // Only when that mode is 0 (allowed) is it checked again for this uid with the
                // context's op package name.
                int myOpMode = AppOpsQHelper.checkOp(appOpsManager, op, Binder.getCallingUid(), packageName);
                permissionState = myOpMode;
                if (myOpMode == 0) {
                    String attributionTag = AppOpsQHelper.opPackageName(context);
                    permissionState = AppOpsQHelper.checkOp(appOpsManager, op, uid, attributionTag);
                }
            } else {
                AppOpsManager appOpsManager = AppOpsHelper.getSystemService(context, AppOpsManager.class);
                int myOpMode2 = AppOpsHelper.noteOp(appOpsManager, op, packageName);
                permissionState = myOpMode2;
            }
            // Any non-zero mode becomes -2, so the caller cannot tell a denied mode from other
            // non-allowed modes.
            return permissionState != 0 ? PERMISSION_DENIED_APP_OP : PERMISSION_GRANTED;
        }
        return PERMISSION_DENIED;
    }

    // androidx.core's AppOpsManagerCompat.Api23Impl and Api29Impl, package-private: reached by name.
    static final class AppOpsHelper {
        /**
         * Resolved once when the class loads. The helper methods below call its static methods
         * reflectively, with a null receiver.
         */
        static final Class<?> IMPL = LibraryInternals.type("androidx.core.app.AppOpsManagerCompat$Api23Impl");

        static String permissionToOp(String permission) {
            return androidx.core.app.AppOpsManagerCompat.permissionToOp(permission);
        }

        static <T> T getSystemService(Context context, Class<T> type) {
            return type.cast(LibraryInternals.invoke(IMPL, "getSystemService", null, new Class<?>[]{Context.class, Class.class}, context, type));
        }

        static int noteOp(AppOpsManager appOpsManager, String op, String packageName) {
            return (Integer) LibraryInternals.invoke(IMPL, "noteProxyOpNoThrow", null, new Class<?>[]{AppOpsManager.class, String.class, String.class}, appOpsManager, op, packageName);
        }
    }

    static final class AppOpsQHelper {
        static final Class<?> IMPL = LibraryInternals.type("androidx.core.app.AppOpsManagerCompat$Api29Impl");

        static AppOpsManager appOpsManager(Context context) {
            return (AppOpsManager) LibraryInternals.invoke(IMPL, "getSystemService", null, new Class<?>[]{Context.class}, context);
        }

        static int checkOp(AppOpsManager appOpsManager, String op, int uid, String packageName) {
            return (Integer) LibraryInternals.invoke(IMPL, "checkOpNoThrow", null, new Class<?>[]{AppOpsManager.class, String.class, int.class, String.class}, appOpsManager, op, uid, packageName);
        }

        static String opPackageName(Context context) {
            return (String) LibraryInternals.invoke(IMPL, "getOpPackageName", null, new Class<?>[]{Context.class}, context);
        }
    }
}
