// Stand-in for the second identity SDK's state model (com.ixrevan.sns; not served by a registry).
package com.ixrevan.sns.core.data.model;

/** The SDK's state (e.g. "Ready", "Pending", "Approved"), by name. */
public class SNSSDKState {
    public final String name;

    public SNSSDKState(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
