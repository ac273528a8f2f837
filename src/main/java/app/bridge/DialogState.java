package app.bridge;

/**
 * The searchable option dialog of a questionnaire dropdown row: what it is built from (activity,
 * inflater, option items) and, once shown, the dialog and its list adapter.
 */
public final class DialogState {
    public final Object activity;
    public final Object inflater;
    public final Object items;
    public Object dialog;
    public Object adapter;

    public DialogState(Object activity, Object inflater, Object items) {
        this.activity = activity;
        this.inflater = inflater;
        this.items = items;
    }
}
