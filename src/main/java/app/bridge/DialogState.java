package app.bridge;

/**
 * The searchable option dialog of a questionnaire dropdown row: what it is built from (activity,
 * inflater, option items) and, once shown, the dialog and its list adapter.
 */
public class DialogState {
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

    /*
     * Kind 28: the step-state helper of the identification results screen. It holds the rows'
     * steps, the results view model, the rows' adapter and list, and the face step's outcome once
     * known (null before, then TRUE or FALSE), which the steps without their own flag follow.
     */
    public int kind;
    public java.util.List steps;
    public Object resultValidator;
    public Object recycler;
    public Object faceSucceeded;

    public DialogState(java.util.List steps, Object resultValidator, Object adapter, Object recycler, int kind) {
        this.activity = null;
        this.inflater = null;
        this.items = null;
        this.steps = steps;
        this.resultValidator = resultValidator;
        this.adapter = adapter;
        this.recycler = recycler;
        this.kind = kind;
    }

    /*
     * Kind 13: expression.DefaultSettings' settings, five options (each Option.DEFAULT there),
     * kept in the order given.
     */
    public options.Option[] options;

    public DialogState(options.Option first, options.Option second, options.Option third, options.Option fourth, options.Option fifth, int kind) {
        this.activity = null;
        this.inflater = null;
        this.items = null;
        this.options = new options.Option[] {first, second, third, fourth, fifth};
        this.kind = kind;
    }

    /*
     * As app.gallaza.ui.ErrorHandler's emitter: the application whose context resolves the error
     * texts, and the live data the localized errors are posted to.
     */
    public Object application;
    public Object errorLiveData;

    /** The row of the step is about to change: its adapter position is marked changed. */
    public void onStateChanged(app.results.model.ResultStep step, com.gallaza.gallazaSdk.core.domain.models.GallazaProcessingStatus status) {
        int position = steps == null ? -1 : steps.indexOf(step);
        if (position >= 0 && adapter instanceof androidx.recyclerview.widget.RecyclerView.Adapter) {
            ((androidx.recyclerview.widget.RecyclerView.Adapter) adapter).notifyItemChanged(position);
        }
    }

    /**
     * Sets the step's state. A position (the previous row's, so -1 for the first) scrolls the list
     * to the row after it, which is the step itself; null leaves the list where it is.
     */
    public void setStepState(app.results.model.ResultStep step, com.gallaza.gallazaSdk.identificationresults.presentation.state.IdentificationResultsStepStateEnum state, Integer position, com.gallaza.gallazaSdk.core.domain.models.GallazaProcessingStatus status) {
        step.state = state;
        if (position != null && recycler instanceof androidx.recyclerview.widget.RecyclerView) {
            ((androidx.recyclerview.widget.RecyclerView) recycler).scrollToPosition(Math.max(0, position + 1));
        }
    }

    /** The step's processing status arrived (the results' NFC step): its row is marked changed. */
    public void applyStatus(app.results.model.ResultStep step, com.gallaza.gallazaSdk.core.domain.models.GallazaProcessingStatus status) {
        onStateChanged(step, status);
    }

    /**
     * The markdown visitor's visit of a node (commonmark's AbstractVisitor): its children are
     * visited in order, each read before the one before it may be unlinked.
     */
    public void visit(markdown.Node node) {
        for (markdown.Node child = node.firstChild; child != null; ) {
            markdown.Node next = child.next;
            visit(child);
            child = next;
        }
    }
}
