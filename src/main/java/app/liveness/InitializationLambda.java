package app.liveness;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the vendor SDK's initialization result (LivenessViewModel.subscribeWithActivity): a true
 * value means the SDK is ready; launch says whether the session starts at once.
 */
public final class InitializationLambda extends Lambda implements Function1 {
    public final Activity activity;
    public final LivenessSessionState viewModel;
    public final boolean launch;

    public InitializationLambda(Activity activity, LivenessSessionState viewModel, boolean launch) {
        super(1);
        this.activity = activity;
        this.viewModel = viewModel;
        this.launch = launch;
    }

    @Override
    public Object invoke(Object initialized) {
        viewModel.onSdkInitialized(activity, Boolean.TRUE.equals(initialized), launch);
        return Unit.INSTANCE;
    }
}
