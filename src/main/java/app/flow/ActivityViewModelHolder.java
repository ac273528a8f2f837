package app.flow;

import app.activity.bridge.BaseActivity;
import app.ui.FlowViewModel;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Pairs the host activity with the flow view model. Both are fixed.
 */
public final class ActivityViewModelHolder {
    public final AppCompatActivity activity;
    public final FlowViewModel viewModel;

    public ActivityViewModelHolder(BaseActivity baseActivity, FlowViewModel viewModel) {
        this.activity = baseActivity;
        this.viewModel = viewModel;
    }
}
