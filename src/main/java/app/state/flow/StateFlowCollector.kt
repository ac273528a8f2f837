package app.state.flow

import consumers.ResultConsumer
import streams.ConsumerCollector
import kotlinx.coroutines.flow.Flow

/**
 * Collects the state of the flow
 *
 * @param flow The flow to collect the state from
 * @param consumer The consumer of the flow
 */
class StateFlowCollector(
    val flow: Flow<Any?>,
    val consumer: ResultConsumer
    ) {
    /**
     * Collects the state of the flow
     */
    suspend fun collectState() {
        // Values reach the consumer through ConsumerCollector with selector 6. This returns only
        // when collect returns.
        flow.collect(ConsumerCollector(consumer, 6))
    }
}
