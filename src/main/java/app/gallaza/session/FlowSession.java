package app.gallaza.session;

import mapping.NestedParcelableMap;

/**
 * Per-session state of the flow: the questionnaire's answers, completed once it is submitted.
 */
public final class FlowSession {
    public final NestedParcelableMap questionnaire = new NestedParcelableMap();
}
