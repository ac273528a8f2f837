package app.crash;

import document.fetch.DocumentFlow;
import java.util.concurrent.Callable;

/**
 * A task run on a background thread, by kind; kind 1: a DocumentFlow's document-data request
 * (document/get-v2), built by its fetcher, which logs its start.
 */
public final class BackgroundTask implements Callable<Object> {
    public final Object owner;
    public final int kind;

    public BackgroundTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (kind != 1) {
            throw new IllegalArgumentException("No background task " + kind);
        }
        return ((DocumentFlow) owner).getFetcher().fetchDocumentData();
    }
}
