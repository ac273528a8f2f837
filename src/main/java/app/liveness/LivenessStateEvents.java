package app.liveness;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import livenessstate.LivenessState;

/**
 * The liveness states (success, enrollment, idle, error) out of a stream that also carries the
 * session's loading and failure notices; only the states are passed on.
 */
public final class LivenessStateEvents extends MediatorLiveData<LivenessState> {

    public LivenessStateEvents(LiveData<?> source) {
        addSource(source, value -> {
            if (value instanceof LivenessState) {
                setValue((LivenessState) value);
            }
        });
    }
}
