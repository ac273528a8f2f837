// Stand-in for the Facebook SDK's gaming dialog actions (com.facebook.android:facebook-common; internal): dialogs that
// are served from the gaming domain instead of the dialog authority.
package dialogs;

public enum Endpoints {
    CONTEXT_CHOOSE("context_choose"),
    CONTEXT_CREATE("context_create"),
    CONTEXT_SWITCH("context_switch");

    private final String action;

    Endpoints(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
