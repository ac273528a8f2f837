// Stand-in for the product-analytics SDK's batch sender (renamed, not served): the members its request body
// writer (ActionLambda case 1) calls.
package analytics;

import analyticsconfig.AnalyticsConfig;

import com.brimelio.internal.BrimeLioBatchEvent;

public class BatchApi {
    public final AnalyticsConfig config;

    public BatchApi(AnalyticsConfig config) {
        this.config = config;
    }

    /** Marks the batch with the project's API key before it is written. */
    public void prepareBatch(BrimeLioBatchEvent batch, String apiKey) {
        batch.apiKey = apiKey;
    }
}
