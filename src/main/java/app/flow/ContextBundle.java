/*
 * Pairs an activity with an IdentificationSession; the field named sessionState holds the activity
 * passed to the constructor, typed as AppCompatActivity.
 */
package app.flow;

import app.activity.bridge.BaseActivity;
import session.IdentificationSession;
import androidx.appcompat.app.AppCompatActivity;

public final class ContextBundle {
    public final AppCompatActivity sessionState;
    public final IdentificationSession identificationSession;

    public ContextBundle(BaseActivity activity, IdentificationSession session) {
        this.sessionState = activity;
        this.identificationSession = session;
    }
}
