package adapters;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * A Kotlin callback in an Observable chain: as a Consumer it runs the callback on each item, as a
 * Predicate it answers what the callback returns for the item (a Boolean). kind tells the step it
 * serves in the chain.
 */
public final class ObservableTap implements Consumer, Predicate {
    public final Function1 callback;
    public final int kind;

    public ObservableTap(Function1 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void accept(Object item) {
        this.callback.invoke(item);
    }

    @Override
    public boolean test(Object item) {
        return (Boolean) this.callback.invoke(item);
    }
}
