package screens;

import androidx.fragment.app.Fragment;

import app.gallaza.ui.GallazaViewModel;

/** A screen that asks the user to confirm; its answer goes to the session's confirmation events. */
public abstract class ConfirmationFragment extends Fragment {
    /** The session's view model, set when the screen attaches to the main activity. */
    public GallazaViewModel sessionViewModel;
}
