package androidx.lifecycle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gallaza.gallazaSdk.R;

/**
 * The SDK's fragment helpers that j0 holds beside its other cases (j0's a, e, g, k, l, m, n):
 * each puts one screen into the main container (id 2131362264) under the tag the activity and
 * the flow look it up by, or takes it out. The host keeps one instance as its store; the steps
 * only check that it is there. Screens are built through the manager's FragmentFactory, the way
 * the manager itself rebuilds them.
 */
public final class FragmentScreens {
    /** The main activity's fragment container. */
    public static final int CONTAINER = 2131362264;

    private static Fragment create(FragmentManager manager, String className) {
        return manager.getFragmentFactory().instantiate(FragmentScreens.class.getClassLoader(), className);
    }

    /** j0.a: the identification results, tagged "AuthenticationFragment" (removeResults finds it). */
    public static void showResults(FragmentManager manager) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(CONTAINER, create(manager, "app.gallaza.ui2.IdentificationResultsFragment"), "AuthenticationFragment");
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, 0, 0);
        transaction.commit();
    }

    /** j0.e: takes the photo upload screen out; nothing when it is not there. */
    public static void removeUploadPhoto(FragmentManager manager) {
        Fragment fragment = manager.findFragmentByTag("UploadPhotoFragment");
        if (fragment != null) {
            FragmentTransaction transaction = manager.beginTransaction().setCustomAnimations(R.anim.gallaza_enter_from_right, R.anim.gallaza_exit_to_left, 0, 0);
            transaction.remove(fragment);
            transaction.commit();
        }
    }

    /**
     * j0.g: the document camera. With onlyIfShown and no camera shown, nothing happens; a fresh
     * camera replaces a shown one only when forceNew is exactly FALSE or onlyIfShown is set. Only
     * an exact TRUE withoutAnimation skips the slide.
     */
    public static void showDocumentCamera(FragmentManager manager, Boolean forceNew, Boolean withoutAnimation, boolean onlyIfShown) {
        Fragment fragment = manager.findFragmentByTag("DocumentsCameraSessionFragment");
        if (onlyIfShown && fragment == null) {
            return;
        }
        if (fragment == null || Boolean.FALSE.equals(forceNew) || onlyIfShown) {
            FragmentTransaction transaction = manager.beginTransaction();
            if (!Boolean.TRUE.equals(withoutAnimation)) {
                transaction.setCustomAnimations(R.anim.gallaza_enter_from_left, R.anim.gallaza_exit_to_right, 0, 0);
            }
            transaction.replace(CONTAINER, create(manager, "app.camera.ui.CameraSessionFragment"), "DocumentsCameraSessionFragment");
            transaction.commit();
        }
    }

    /** j0.k: the face camera; unlike showDocumentCamera a shown one is always replaced. */
    public static void showFaceCamera(FragmentManager manager, boolean onlyIfShown) {
        Fragment fragment = manager.findFragmentByTag("FACE_CAMERA_SESSION_FRAGMENT");
        if (onlyIfShown && fragment == null) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction().setCustomAnimations(R.anim.gallaza_enter_from_left, R.anim.gallaza_exit_to_right, 0, 0);
        transaction.replace(CONTAINER, create(manager, "app.camera.CameraSessionFragment"), "FACE_CAMERA_SESSION_FRAGMENT");
        transaction.commit();
    }

    /** j0.l: the country selection, tagged "IdentificationSessionInitialFragment". */
    public static void showCountrySelection(FragmentManager manager, boolean animated) {
        showInitial(manager, "app.survey.theme2.CountrySelectionFragment", animated);
    }

    /** j0.m: the predefined country, under the same tag as the country selection. */
    public static void showPredefinedCountry(FragmentManager manager, boolean animated) {
        showInitial(manager, "app.survey.theme2.PredefinedCountryFragment", animated);
    }

    private static void showInitial(FragmentManager manager, String className, boolean animated) {
        FragmentTransaction transaction = manager.beginTransaction();
        if (animated) {
            transaction.setCustomAnimations(R.anim.gallaza_enter_from_right, R.anim.gallaza_exit_to_left, 0, 0);
        }
        transaction.replace(CONTAINER, create(manager, className), "IdentificationSessionInitialFragment");
        transaction.commit();
    }

    /** j0.n: takes the results screen that showResults added out; a null store throws. */
    public static void removeResults(FragmentScreens store, FragmentManager manager) {
        store.getClass();
        Fragment fragment = manager.findFragmentByTag("AuthenticationFragment");
        if (fragment != null) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
    }
}
