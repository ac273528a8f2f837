package observer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import io.reactivex.functions.Consumer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * LiveData observer around a one-argument Kotlin function, built as (function, kind) or
 * (kind, function). Kind 2 observes one-shot events: the content of an app.flow.BooleanEvent is
 * passed on once and a handled event is skipped. Every other kind passes the value as it is.
 * Two adapters around the same function are equal, so LiveData.removeObserver finds them.
 * It also serves as an Rx Consumer (the liveness requests' success and error callbacks, kinds 7
 * and 14 to 16), and wraps a plain Observer of a LiveData (built as (liveData, observer)).
 */
public class ObserverAdapter implements Observer, Consumer, FunctionAdapter {
    public static final int EVENT = 2;
    public final int kind;
    public final Function1 function;

    public ObserverAdapter(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    public ObserverAdapter(int kind, Function1 function) {
        this(function, kind);
    }

    /**
     * Passes each value of source on to observer as it is.
     */
    public <T> ObserverAdapter(LiveData<T> source, Observer<? super T> observer) {
        this(value -> {
            observer.onChanged((T) value);
            return kotlin.Unit.INSTANCE;
        }, 0);
    }

    @Override
    public void accept(Object value) {
        onChanged(value);
    }

    @Override
    public void onChanged(Object value) {
        if (this.kind == EVENT && value instanceof app.flow.BooleanEvent) {
            Object content = ((app.flow.BooleanEvent) value).getContentIfNotHandled();
            if (content != null) {
                this.function.invoke(content);
            }
            return;
        }
        this.function.invoke(value);
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    /**
     * Passes each value of a source whose values are not typed (a raw LiveData) on to observer as
     * it is.
     */
    public ObserverAdapter(Object source, Observer observer) {
        this(value -> {
            observer.onChanged(value);
            return kotlin.Unit.INSTANCE;
        }, 0);
    }
}
