// Stand-in for the product-analytics SDK's batch of events (renamed, not served): the events and when the batch was sent.
package com.brimelio.internal;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BrimeLioBatchEvent {
    public String apiKey;
    public List<Object> batch = new ArrayList<>();
    public Date sentAt;
}
