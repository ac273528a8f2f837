/*
 * Holds the settings of one analytics client together with a lock-guarded list of events waiting
 * to be sent. The constructor fixes the defaults. enqueue appends events from any thread under the
 * shared lock. httpClient hands out a single HTTP client, built on first request by a supplier
 * that is given this client. Most fields are public and mutable, so callers tune flushing,
 * batching and timeouts by assigning them after construction.
 */
package app.brimelio;

import app.analytics.DefaultLogger;
import app.analytics.IdentificationMode;
import app.analytics.QueuedEvent;
import app.callback.Callback;
import app.camera.CallbackAdapter;
import app.dispatch.ReplayState;
import app.featureflags.FeatureFlags;
import kotlin.jvm.functions.Function1;
import app.metadata.HttpClientSupplier;
import app.network.CameraConfirmationFragment;
import app.network.DefaultRequestFactory;
import app.network.DocumentCaptureFragment;
import app.network.HttpClient;
import app.network.JsonMapper;
import app.network.RequestFactory;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.net.Proxy;
import java.util.ArrayList;

public final class BrimeLioClient {
    public final String apiKey;
    public final String host;
    public boolean optedOut = false;
    public CameraConfirmationFragment storage;
    public ReplayState requestSigner;
    public FeatureFlags featureFlags;
    public boolean historicalMigration;
    public String personalKey;
    public volatile boolean shutdown = false;
    public boolean flushEnabled = true;
    public boolean retryEnabled = true;
    public final boolean gzipEnabled = true;
    public int flushAt = 20;
    public int maxQueueSize = 1000;
    public int batchSize = 50;
    public int timeoutSeconds = 30;
    public final CallbackAdapter callbackAdapter;
    public boolean closed = false;
    /**
     * Always DefaultLogger.INSTANCE, assigned in the constructor.
     */
    public final Function1 logger;
    public final boolean debug = false;
    public boolean asyncEnabled;
    public boolean debugMode;
    /**
     * Final and set to null in the only constructor, so it is null on every instance; the same
     * holds for callbackAdapter.
     */
    public final Proxy proxy;
    public JsonMapper jsonMapper = new DocumentCaptureFragment();
    // The HTTP client is only built on first use.
    public final Lazy httpClientLazy = LazyKt.lazy(new HttpClientSupplier(this, 13));
    public Callback callback;
    public String libraryName = "brimelio-java";
    public String libraryVersion = "3.19.0";
    public String sendPath = "/s/";
    public String cachedUserId;
    public String sessionId;
    public IdentificationMode identificationMode;
    public RequestFactory requestFactory = new DefaultRequestFactory();
    /**
     * Read or change this list only while holding lock, since ArrayList has no synchronization of
     * its own.
     */
    public final ArrayList<QueuedEvent> pendingEvents = new ArrayList<>();
    // Guards pendingEvents.
    public final Object lock = new Object();

    /**
     * Takes apiKey and host as given, sets identificationMode to IDENTIFIED_ONLY, and reassigns
     * the same defaults the field initializers already give.
     */
    public BrimeLioClient(String apiKey, String host) {
        this.logger = DefaultLogger.INSTANCE;
        this.identificationMode = IdentificationMode.IDENTIFIED_ONLY;
        this.apiKey = apiKey;
        this.host = host;
        this.optedOut = false;
        this.shutdown = false;
        this.flushEnabled = true;
        this.retryEnabled = true;
        this.flushAt = 20;
        this.maxQueueSize = 1000;
        this.batchSize = 50;
        this.timeoutSeconds = 30;
        this.callbackAdapter = null;
        this.closed = false;
        this.proxy = null;
    }

    public final void enqueue(QueuedEvent item) {
        // Holding lock keeps concurrent adds from corrupting the list's size or backing array.
        synchronized (this.lock) {
            this.pendingEvents.add(item);
        }
    }

    public final HttpClient httpClient() {
        // Kotlin's lazy runs the supplier on the first getValue and caches the result, so every
        // call returns the same instance; the cast relies on the supplier producing an HttpClient.
        return (HttpClient) httpClientLazy.getValue();
    }
}
