package app.gallaza.policy;

import androidx.fragment.app.Fragment;

import app.gallaza.ui.GallazaViewModel;

/**
 * A screen shown before the identification starts (the privacy policy) that routes on through the
 * activity's view model once it is accepted.
 */
public abstract class PrivacyPolicyHolder extends Fragment {
    public GallazaViewModel viewModel;
}
