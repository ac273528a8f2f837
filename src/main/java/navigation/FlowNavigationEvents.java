package navigation;

/**
 * The first navigation events once a flow's steps are registered (VerificationFlowAction posts one
 * of them on SdkConfigHolder.navigationEvents): show the single onboarding screen, or proceed to
 * the flow's first step.
 */
public final class FlowNavigationEvents {
    public static final FlowNavigationEvents singleOnboardingEvent = new FlowNavigationEvents("singleOnboarding");
    public static final FlowNavigationEvents proceedEvent = new FlowNavigationEvents("proceed");

    public final String name;

    private FlowNavigationEvents(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
