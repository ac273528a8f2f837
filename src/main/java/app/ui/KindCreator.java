package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import button.ButtonSavedState;
import carousel.CarouselSavedState;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import androidx.drawerlayout.widget.DrawerLayout;
import pager.PagerSavedState;
import androidx.customview.view.AbsSavedState;
import sheet.SheetSavedState;
import slider.SliderSavedState;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

/** Creator shared by several saved-state types; {@code kind} selects the type. */
public final class KindCreator implements Parcelable.ClassLoaderCreator {

    /**
     * Fixed at construction. Values 0 to 11 pick a type, and any other value falls through to
     * CarouselSavedState in all three methods.
     */
    public final int kind;

    public KindCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Hands the caller's class loader to each state so nested parcelables can be resolved. The
     * single-argument overload passes null instead.
     */
    @Override
    public final Object createFromParcel(Parcel in, ClassLoader loader) {
        switch (kind) {
            case 0:
                return new ErrorSavedState(in, loader);
            case 1:
                return new DrawerLayout.SavedState(in, loader);
            case 2:
                return new Fragment.SavedState(in, loader);
            case 3:
                return new RecyclerView.SavedState(in, loader);
            case 4:
                return new BottomSheetBehavior.SavedState(in, loader);
            case 5:
                return new SliderSavedState(in, loader);
            case 6:
                // A parcel for the empty state must hold nothing but a null super state, otherwise
                // it throws. The shared EMPTY_STATE instance is returned rather than a new object.
                Parcelable superState = in.readParcelable(loader);
                if (superState != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return AbsSavedState.EMPTY_STATE;
            case 7:
                // After the super state, the fields are read as viewId, currentItem, then
                // adapterState. Whatever writes this parcel has to emit them in that same order.
                PagerSavedState ss = new PagerSavedState(in, loader);
                ss.viewId = in.readInt();
                ss.currentItem = in.readInt();
                ss.adapterState = in.readParcelable(loader);
                return ss;

            case 8:
                return new SheetSavedState(in, loader);
            case 9:
                return new Toolbar.SavedState(in, loader);
            case 10:
                return new SearchView.SavedState(in, loader);
            case 11:
                return new ButtonSavedState(in, loader);
        }

        return new CarouselSavedState(in, loader);
    }

    /**
     * Each kind allocates an array of the same type that createFromParcel returns for that kind.
     * Adding a kind means editing all three switches together.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new ErrorSavedState[size];
            case 1:
                return new DrawerLayout.SavedState[size];
            case 2:
                return new Fragment.SavedState[size];
            case 3:
                return new RecyclerView.SavedState[size];
            case 4:
                return new BottomSheetBehavior.SavedState[size];
            case 5:
                return new SliderSavedState[size];
            case 6:
                return new AbsSavedState[size];
            case 7:
                return new PagerSavedState[size];
            case 8:
                return new SheetSavedState[size];
            case 9:
                return new Toolbar.SavedState[size];
            case 10:
                return new SearchView.SavedState[size];
            case 11:
                return new ButtonSavedState[size];
            default:
                return new CarouselSavedState[size];
        }
    }

    /**
     * Mirrors the class-loader overload branch for branch, but with a null loader.
     */
    @Override
    public final Object createFromParcel(Parcel in) {
        switch (kind) {
            case 0:
                return new ErrorSavedState(in, null);
            case 1:
                return new DrawerLayout.SavedState(in, null);
            case 2:
                return new Fragment.SavedState(in, null);
            case 3:
                return new RecyclerView.SavedState(in, null);
            case 4:
                return new BottomSheetBehavior.SavedState(in, null);
            case 5:
                return new SliderSavedState(in, null);
            case 6:
                Parcelable superState = in.readParcelable(null);
                if (superState != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return AbsSavedState.EMPTY_STATE;
            case 7:
                PagerSavedState ss = new PagerSavedState(in, null);
                ss.viewId = in.readInt();
                ss.currentItem = in.readInt();
                ss.adapterState = in.readParcelable(null);
                return ss;
            case 8:
                return new SheetSavedState(in, null);
            case 9:
                return new Toolbar.SavedState(in, null);
            case 10:
                return new SearchView.SavedState(in, null);
            case 11:
                return new ButtonSavedState(in, null);
        }

        return new CarouselSavedState(in, null);
    }
}
