package app.flow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Observer that takes the first non-null value of a LiveData, removes itself from it and hands the
 * value to a function, so a stream that keeps posting is handled once per binding.
 */
public final class OneShotObserver implements Observer {
    public final LiveData liveData;
    public final Function1 function;

    public OneShotObserver(LiveData liveData, Function1 function) {
        this.liveData = liveData;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        if (value == null) {
            return;
        }
        this.liveData.removeObserver(this);
        this.function.invoke(value);
    }
}
