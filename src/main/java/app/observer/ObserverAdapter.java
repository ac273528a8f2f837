package app.observer;

import kotlin.jvm.functions.Function1;

/**
 * The LiveData function observer under the name the instruction dialog and the connectivity
 * banner import; see observer.ObserverAdapter.
 */
public class ObserverAdapter extends observer.ObserverAdapter {
    public ObserverAdapter(Function1 function, int kind) {
        super(function, kind);
    }

    public ObserverAdapter(int kind, Function1 function) {
        super(kind, function);
    }
}
