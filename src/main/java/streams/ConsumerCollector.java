package streams;

import consumers.ResultConsumer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** A flow's collector that hands each value to a consumer; kind tells the call sites apart. */
public final class ConsumerCollector implements FlowCollector<Object> {
    public final ResultConsumer consumer;
    public final int kind;

    public ConsumerCollector(ResultConsumer consumer, int kind) {
        this.consumer = consumer;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        consumer.accept(value);
        return Unit.INSTANCE;
    }
}
