/*
 * Bundles the collaborators that photo uploads need and keeps each by reference; the constructor
 * only stores them and starts no request.
 */
package app.photos;

import app.crash.PartnerInfoHolder;
import app.login.AnalyticsTracker;
import app.login.LoginApiClient;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;
import identification.FlowListener;
import identification.flow.CybeDex;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Uploads the captured photos: requests go through the API service, are kept in disposables and
 * report to the step flow, the camera flow and the analytics tracker (BackActionProvider 25).
 */
public final class PhotoUploader {
    public final APIService api;
    /**
     * Disposing this container cancels every subscription added to it; once it is disposed,
     * anything added later is disposed at once.
     */
    public final CompositeDisposable disposables;
    public final CybeDex photoService;
    public final FlowListener cameraService;
    /**
     * A shared holder rather than a snapshot, so later changes to it are visible here.
     */
    public final PartnerInfoHolder clientConfig;
    public final GallazaInternalLoggingHandlerUseCase logger;
    public final LoginApiClient schedulers;
    public final AnalyticsTracker analyticsTracker;

    /**
     * Arguments are stored in the order given, and none of them is checked for null here.
     */
    public PhotoUploader(APIService api, CompositeDisposable disposables, CybeDex photoService, FlowListener cameraService, PartnerInfoHolder clientConfig, GallazaInternalLoggingHandlerUseCase logger, LoginApiClient schedulers, AnalyticsTracker analyticsTracker) {
        this.api = api;
        this.disposables = disposables;
        this.photoService = photoService;
        this.cameraService = cameraService;
        this.clientConfig = clientConfig;
        this.logger = logger;
        this.schedulers = schedulers;
        this.analyticsTracker = analyticsTracker;
    }
}
