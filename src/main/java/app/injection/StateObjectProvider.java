/*
 * Supplies fresh default state objects through seventeen prebuilt zero-argument functions, slot0
 * to slot16. Slot n carries switchId n, and invoke() constructs a new object for that id on every
 * call, seeding a few with starting values. Slot16 matches no case and falls to default, building
 * PhotoDependencies.
 */
package app.injection;

import androidx.lifecycle.MutableLiveData;

import com.gallaza.gallazaSdk.api.response.FaceAuthenticationResult;
import com.gallaza.gallazaSdk.api.response.FaceAuthenticationStatus;
import com.gallaza.gallazaSdk.identificationresults.presentation.state.IdentificationResultsUIViewModelState;

import resultsstate.ResultsState;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import app.faceauth.FaceAuthConfig;
import app.faceauth.FaceAuthResultHolder;

import app.state.ApiConfigHolder;
import app.state.LoadingState;

import app.state.CroppingState;

import app.sessiondata.SessionDataHolder;

import app.device.DeviceInfo;

import app.photostate.PhotoState;

import app.settings.SettingsCache;

import app.upload.AuthResultHolder;
import app.upload.AuthResultViewState;
import app.upload.UploadedPhotosPresenter;

import io.reactivex.disposables.CompositeDisposable;

import app.login.LoginStateHolder;

import app.image.ImageProcessor;

import app.photos.PhotoDependencies;

import app.tracking.SessionRegistry;

import java.util.LinkedHashMap;

public final class StateObjectProvider extends Lambda implements Function0 {
    public static final StateObjectProvider slot0;
    public static final StateObjectProvider slot1;
    public static final StateObjectProvider slot2;
    public static final StateObjectProvider slot3;
    public static final StateObjectProvider slot4;
    public static final StateObjectProvider slot5;
    public static final StateObjectProvider slot6;
    public static final StateObjectProvider slot7;
    public static final StateObjectProvider slot8;
    public static final StateObjectProvider slot9;
    public static final StateObjectProvider slot10;
    public static final StateObjectProvider slot11;
    public static final StateObjectProvider slot12;
    public static final StateObjectProvider slot13;
    public static final StateObjectProvider slot14;
    public static final StateObjectProvider slot15;
    public static final StateObjectProvider slot16;
    /**
     * Picks the object built; 0 to 15 have their own cases, and any other value builds
     * PhotoDependencies.
     */
    public final int switchId;

    /**
     * Every slot passes 0 as arity, matching Function0's argument-less invoke().
     */
    public StateObjectProvider(int arity, int n) {
        super(arity);
        this.switchId = n;
    }

    // Creates a fresh state object for the slot selected by switchId.
	@Override
    public final Object invoke() {
        // Cases are listed from 15 down to 0; their order does not affect which branch runs.
        switch (this.switchId) {
            case 15: {
                return new ImageProcessor();
            }
            case 14: {
                // The registry starts active, with two empty LinkedHashMaps, which keep entries in
                // insertion order.
                final SessionRegistry analyticsService = new SessionRegistry();
                analyticsService.sessions = new LinkedHashMap<>();
                analyticsService.requests = new LinkedHashMap<>();
                analyticsService.active = true;
                return analyticsService;
            }
            case 13: {
                return new CompositeDisposable();
            }
            case 12: {
                final UploadedPhotosPresenter resultsHolder = new UploadedPhotosPresenter();
                // The holder's store and the one wrapped in the Reset state are two separate empty
                // ResultsState objects. A change to one does not show in the other.
                resultsHolder.resultsStore = new ResultsState(new LinkedHashMap<>(), 0);
                final MutableLiveData liveData = new MutableLiveData();
                // MutableLiveData.setValue must run on the main thread, so invoking this slot from
                // another thread throws IllegalStateException.
                liveData.setValue(new IdentificationResultsUIViewModelState.Reset(new ResultsState(new LinkedHashMap<>(), 0)));
                resultsHolder.liveData = liveData;
                return resultsHolder;
            }
            case 11: {
                return new AuthResultViewState();
            }
            case 10: {
                // The NFC service (SdkComponents.getNfcService), which the face-authentication screens pause and resume.
                return new app.nfc.NfcService();
            }
            case 9: {
                return new AuthResultHolder();
            }
            case 8: {
                final PhotoState photoState = new PhotoState();
                // Each PhotoState gets its own new SettingsCache, so caches are never shared
                // between states built here.
                photoState.settingsCache = new SettingsCache();
                return photoState;
            }
            case 7: {
                final FaceAuthResultHolder faceAuthResultHolder = new FaceAuthResultHolder();
                // Starts with status EXIT, so a reader that sees no later update gets EXIT as the
                // result.
                faceAuthResultHolder.result = new FaceAuthenticationResult(FaceAuthenticationStatus.EXIT);
                return faceAuthResultHolder;
            }
            case 6: {
                return new DeviceInfo();
            }
            case 5: {
                final FaceAuthConfig faceAuthConfig = new FaceAuthConfig();
                // Each new config starts with threshold 70 and 3 retries.
                faceAuthConfig.threshold = 70;
                faceAuthConfig.retries = 3;
                return faceAuthConfig;
            }
            case 4: {
                return new SessionDataHolder();
            }
            case 3: {
                return new CroppingState();
            }
            case 2: {
                return new LoadingState();
            }
            case 1: {
                return new ApiConfigHolder();
            }
            case 0: {
                // ConfigHolder is resolved from this package, so it needs no import.
                return new ConfigHolder();
            }
            default: {
                return new PhotoDependencies();
            }
        }
    }

    static {
        // All seventeen providers exist once the class loads and are shared by every user. Since
        // invoke() creates a new object each call, sharing a provider does not share state.
        slot0 = new StateObjectProvider(0, 0);
        slot1 = new StateObjectProvider(0, 1);
        slot2 = new StateObjectProvider(0, 2);
        slot3 = new StateObjectProvider(0, 3);
        slot4 = new StateObjectProvider(0, 4);
        slot5 = new StateObjectProvider(0, 5);
        slot6 = new StateObjectProvider(0, 6);
        slot7 = new StateObjectProvider(0, 7);
        slot8 = new StateObjectProvider(0, 8);
        slot9 = new StateObjectProvider(0, 9);
        slot10 = new StateObjectProvider(0, 10);
        slot11 = new StateObjectProvider(0, 11);
        slot12 = new StateObjectProvider(0, 12);
        slot13 = new StateObjectProvider(0, 13);
        slot14 = new StateObjectProvider(0, 14);
        slot15 = new StateObjectProvider(0, 15);
        slot16 = new StateObjectProvider(0, 16);
    }
}
