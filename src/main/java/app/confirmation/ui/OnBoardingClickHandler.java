/*
 * Routes clicks on the camera on-boarding screen by kind. Kinds 0 and 1 hand off to static
 * handlers of CameraOnBoardingFragment. Any other kind writes the fragment's tag into the main
 * view model's navigation state and then requests navigation.
 */
package app.confirmation.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.gallaza.ui.GallazaViewModel;

/** Click handlers of the camera on-boarding screen, selected by kind. */
public final class OnBoardingClickHandler extends Lambda implements Function1 {
    /**
     * Fixed at construction; only 0 and 1 have their own branch, and every other value shares the
     * default one.
     */
    public final int kind;
    public final CameraOnBoardingFragment fragment;

    public OnBoardingClickHandler(CameraOnBoardingFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                {
                    View view = (View) value;
                    CameraOnBoardingFragment.handlePrimaryClick(this.fragment);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    View view = (View) value;
                    CameraOnBoardingFragment.handleSecondaryClick(this.fragment);
                    return Unit.INSTANCE;
                }
            default:
                {
                    View view = (View) value;
                    // Needs the fragment's mainViewModel to be set. The tag is stored before
                    // requestNavigation(true), so the source is already recorded when the request
                    // is made.
                    CameraOnBoardingFragment fragment = this.fragment;
                    GallazaViewModel mainViewModel = fragment.mainViewModel;
                    GallazaViewModel viewModel = mainViewModel == null ? null : mainViewModel;
                    String tag = fragment.getTag();
                    viewModel.navigationState.sourceTag = tag;
                    GallazaViewModel mainViewModel1 = fragment.mainViewModel;
                    (mainViewModel1 != null ? mainViewModel1 : null).requestNavigation(true);
                    return Unit.INSTANCE;
                }
        }
    }
}
