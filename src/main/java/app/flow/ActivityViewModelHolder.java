package app.flow;

import app.activity.bridge.BaseActivity;
import app.ui.FlowViewModel;

/**
 * Pairs the host activity with the flow view model. Both are fixed.
 */
public final class ActivityViewModelHolder {
    public final q.j_2 activity;
    public final FlowViewModel viewModel;

    public ActivityViewModelHolder(BaseActivity baseActivity, FlowViewModel viewModel) {
        this.activity = baseActivity;
        this.viewModel = viewModel;
    }
}
