package app.navigation;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Back callback that a flow fragment registers with the activity's dispatcher. kind names the
 * screen; a back press runs that screen's own back handling: a no-argument method of the fragment,
 * or a static one that takes the fragment (the screens keep it in their companion). A screen
 * without back handling of its own passes the press on to the activity: the callback steps aside
 * for that one dispatch, so the activity's handling (the exit dialog) runs.
 * Built as (enabled, kind) without a fragment (the NFC timeout and suspected-results screens), it
 * only holds the back press while enabled: the screen cannot be left with back.
 */
public class BackPressHandler extends OnBackPressedCallback {
    public final Fragment fragment;
    public final int kind;

    public BackPressHandler(Fragment fragment, int kind) {
        super(true);
        this.fragment = fragment;
        this.kind = kind;
    }

    public BackPressHandler(boolean enabled, int kind) {
        super(enabled);
        this.fragment = null;
        this.kind = kind;
    }

    /**
     * The back handler's name for the screens whose kind names it; null for the others, which use
     * handleBackPressed / handleBackPress when they have one.
     */
    public static String backMethodName(int kind) {
        switch (kind) {
            case 0:
                return "closePrivacyPolicy";
            case 2:
                return "handleFrontBackNavigation";
            case 8:
                return "navigateNext";
            case 22:
                return "handleBackPress";
            default:
                return null;
        }
    }

    @Override
    public void handleOnBackPressed() {
        if (this.fragment == null) {
            return;
        }
        String name = backMethodName(this.kind);
        if (name != null ? runBackMethod(name) : (runBackMethod("handleBackPressed") || runBackMethod("handleBackPress"))) {
            return;
        }
        FragmentActivity activity = this.fragment.getActivity();
        if (activity == null) {
            return;
        }
        OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
        setEnabled(false);
        try {
            dispatcher.onBackPressed();
        } finally {
            setEnabled(true);
        }
    }

    /**
     * Runs the fragment's back method of this name; false when the fragment has none.
     */
    public final boolean runBackMethod(String name) {
        for (Class<?> type = this.fragment.getClass(); type != null && type != Fragment.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (!method.getName().equals(name)) {
                    continue;
                }
                boolean isStatic = Modifier.isStatic(method.getModifiers());
                Class<?>[] parameters = method.getParameterTypes();
                try {
                    if (!isStatic && parameters.length == 0) {
                        method.setAccessible(true);
                        method.invoke(this.fragment);
                        return true;
                    }
                    if (isStatic && parameters.length == 1 && parameters[0].isInstance(this.fragment)) {
                        method.setAccessible(true);
                        method.invoke(null, this.fragment);
                        return true;
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    throw new IllegalStateException(cause);
                }
            }
        }
        return false;
    }

    /** Runs this screen's back action, as a system back press would. */
    public void handle() {
        handleOnBackPressed();
    }
}
