package app.liveness.state;

/** The liveness SDK is being set up (LivenessViewModel.stateNotifier). */
public final class Loading {
    public static final Loading INSTANCE = new Loading();

    private Loading() {
    }
}
