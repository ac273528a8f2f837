package app.flow;

import app.gallaza.ui.GallazaViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The session-start callback of country skipping when the partner shows document selection:
 * once the session has started, the document selection screen opens.
 */
public final class DocumentSelectionRoute implements Function1<Boolean, Unit> {
    public final GallazaViewState events;

    public DocumentSelectionRoute(GallazaViewState events) {
        this.events = events;
    }

    @Override
    public Unit invoke(Boolean questionnaireRequired) {
        events.documentSelectionEvents.setValue(new BooleanEvent(Boolean.TRUE));
        return Unit.INSTANCE;
    }
}
