package app.flow;

import app.activity.bridge.BaseActivity;

/**
 * Holds the host activity, fixed at construction and never reassigned.
 */
public final class HostHolder {
    public final BaseActivity host;

    public HostHolder(BaseActivity baseActivity) {
        this.host = baseActivity;
    }
}
