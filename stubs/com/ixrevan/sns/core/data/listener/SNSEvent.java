// Stand-in for the second identity SDK's event model (com.ixrevan.sns; not served by a registry).
package com.ixrevan.sns.core.data.listener;

import java.util.Collections;
import java.util.Map;

/** An event the SDK reports to its host: its type and payload. */
public class SNSEvent {
    public final String eventType;
    public final Map<String, Object> payload;

    public SNSEvent(String eventType, Map<String, Object> payload) {
        this.eventType = eventType;
        this.payload = payload == null ? Collections.emptyMap() : payload;
    }
}
