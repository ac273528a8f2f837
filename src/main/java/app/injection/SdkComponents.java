/*
 * Builds the SDK's services on demand from 77 Kotlin Lazy slots. The constructor first stores the
 * injected collaborators. It then wires each slot to a CoreServiceProvider or BackActionProvider
 * branch, which gets this instance and can read collaborators and other slots back. Other slots go
 * to a shared StateObjectProvider slot, and some get a second, descriptive name. Nothing is built
 * at construction: each getter reads its slot, which runs the provider once, caches the value and
 * casts it. createNetworkService makes a new NetworkService on every call, and getSharedComponents
 * builds its object once under the instance lock.
 */
package app.injection;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.network.NetworkService;

import app.gallaza.ui.LiveDataHolder;
import app.gallaza.ui.GallazaViewState;

import android.app.Application;
import android.content.Context;

import app.config.ConfigSyncHandler;
import app.crash.PartnerInfoHolder;
import app.capture.TaggedDispatcher;

import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController;
import com.gallaza.gallazaSdk.di.NFCDIProviderInjector.NFCDIProvider;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;

import identification.flow.CybeDex;

import io.reactivex.disposables.CompositeDisposable;

import app.login.LoginApiClient;

import identification.FlowListener;

import app.upload.UploadService;

import app.tracking.SessionRegistry;

import app.liveness.LivenessService;

import app.document.DocumentService;

import app.nfc.NfcService;

import io.sentry.F0_2;

import app.identity2.ResultCallbackImpl;

/**
 * Holds the SDK's injected dependencies and one Lazy slot per component. Field names say
 * nothing about content: each slot's provider, set in the constructor, decides what it holds, and
 * the getters below cast it to the type they expect.
 */
public final class SdkComponents {
   /**
    * Read by createNetworkService, for both the F0_2 wrapper and the NetworkService, and handed to
    * SharedComponents in getSharedComponents.
    */
   public final GallazaInternalLoggingHandlerUseCase loggingUseCase;
   /**
    * The constructor's view-state argument is assigned here under the holder type, so that
    * argument's type must be a subtype of LiveDataHolder for the assignment to compile.
    */
   public final LiveDataHolder sessionProvider;
   public final Application application;
   /**
    * The supplier given to SharedComponents calls createRetrofitService on this field each time it
    * is invoked, not when SharedComponents is built.
    */
   public final TaggedDispatcher settings;
   public final NFCDIProvider nfcProvider;
   public final CompositeDisposable dependencyD;
   public final CompositeDisposable dependencyE;
   public final CompositeDisposable dependencyF;
   /**
    * Each CoreServiceProvider and BackActionProvider index from 0 to 29 is used exactly once in
    * the constructor, as is each StateObjectProvider slot from 0 to 16: 30 + 30 + 17 = 77 slots.
    * Pointing a second slot at an already used index gives two separate Lazy caches over the same
    * provider branch.
    */
   public final Lazy lazyI;
   public final Lazy lazyJ;
   public final Lazy lazyK;
   public final Lazy lazyL;
   public final Lazy lazyM;
   /**
    * Backed by StateObjectProvider.slot0 and read by getConfigHolder and getConfig. The Lazy keeps
    * the first value returned, so later callers see the same ConfigHolder and any field set on it,
    * such as store or clientConfig.
    */
   public final Lazy lazyConfig;
   public final Lazy lazyO;
   public final Lazy lazyP;
   public final Lazy lazyQ;
   public final Lazy lazyComponentR;
   public final Lazy lazyS;
   public final Lazy lazyT;
   public final Lazy lazyU;
   public final Lazy lazyV;
   public final Lazy lazyW;
   public final Lazy lazyX;
   public final Lazy lazyY;
   public final Lazy lazyZ;
   public final Lazy lazyA;
   public final Lazy lazyB;
   public final Lazy lazyCapital;
   public final Lazy lazyD;
   public final Lazy lazyE;
   public final Lazy lazyF;
   public final Lazy lazyG;
   public final Lazy lazyH;
   public final Lazy lazyIBig;
   public final Lazy lazyJBig;
   public final Lazy lazyKBig;
   public final Lazy lazyLBig;
   public final Lazy lazyMBig;
   public final Lazy lazyN;
   public final Lazy lazyOBig;
   public final Lazy lazyPBig;
   public final Lazy lazyQBig;
   public final Lazy lazyR;
   public final Lazy lazySBig;
   public final Lazy lazyTBig;
   public final Lazy lazyUBig;
   public final Lazy lazyVBig;
   public final Lazy lazyWBig;
   public final Lazy lazyXBig;
   public final Lazy lazyYBig;
   public final Lazy lazyZBig;
   public final Lazy lazyA0;
   public final Lazy lazyB0;
   public final Lazy lazyC0;
   public final Lazy lazyD0;
   public final Lazy lazyE0;
   public final Lazy lazyF0;
   public final Lazy lazyG0;
   public final Lazy lazyH0;
   public final Lazy lazyI0;
   public final Lazy lazyJ0;
   public final Lazy lazyK0;
   public final Lazy lazyL0;
   public final Lazy lazyM0;
   public final Lazy lazyN0;
   public final Lazy lazyO0;
   public final Lazy lazyP0;
   public final Lazy lazyQ0;
   public final Lazy lazyR0;
   public final Lazy lazyS0;
   public final Lazy lazyT0;
   public final Lazy lazyUZero;
   public final Lazy lazyV0;
   public final Lazy lazyW0;
   public final Lazy lazyX0;
   public final Lazy lazyY0;
   public final Lazy lazyZ0;
   public final Lazy lazyA0Big;
   public final Lazy lazyB0Big;
   public final Lazy lazyC0Big;
   public final Lazy lazyD0Big;
   public final Lazy lazyE0Big;
   public final Lazy lazyF0Big;
   public final Lazy lazyG0Big;
   /**
    * The slots above under the names the providers and factories read them by; each is the same
    * Lazy as its slot, so both names share one instance.
    */
   public final Lazy analyticsTracker;
   public final Lazy apiServiceHolder;
   public final Lazy authResultViewState;
   public final Lazy autoIdentificationFailureHandler;
   public final Lazy childViewSettings;
   public final Lazy configLoader;
   public final Lazy documentApi;
   public final Lazy documentCountryProvider;
   public final Lazy documentTypesLoader;
   public final Lazy faceAuthConfig;
   public final Lazy faceScanApiClient;
   public final Lazy faceScanCameraHelper;
   public final Lazy fileHandler;
   public final Lazy photoDependencies;
   public final Lazy photoSettingsLoader;
   public final Lazy photoState;
   public final Lazy photoStateObserver;
   public final Lazy photoUploader;
   public final Lazy sessionDataHolder;
   public final Lazy settingsProvider;
   public final Lazy sharedDisposables;
   public final Lazy faceAuthResultLazy;
   /**
    * Both names point at lazyA0, as faceAuthConfig does, so either yields the same cached object.
    */
   public final Lazy faceAuthConfigLazy;
   public final Lazy livenessSessionLazy;
   
   /**
    * Arguments are stored as given, with no null checks. They are assigned before any slot is
    * built because the CoreServiceProvider and BackActionProvider providers receive this and read dependencies
    * from it.
    */
   public SdkComponents(Application application, TaggedDispatcher settings, NFCDIProvider nfcProvider, CompositeDisposable dependencyD, CompositeDisposable dependencyE, CompositeDisposable dependencyF, GallazaInternalLoggingHandlerUseCase loggingUseCase, GallazaViewState sessionProvider) {
      super();
      this.application = application;
      this.settings = settings;
      this.nfcProvider = nfcProvider;
      this.dependencyD = dependencyD;
      this.dependencyE = dependencyE;
      this.dependencyF = dependencyF;
      this.loggingUseCase = loggingUseCase;
      // Every collaborator is in place from here on, so a provider that runs during a later slot
      // access can read them. No provider runs during construction itself, because LazyKt.lazy
      // only stores the provider.
      this.sessionProvider = sessionProvider;
      // Each component is created on first access; the index selects the provider branch.
      this.lazyI = LazyKt.lazy(new BackActionProvider(this, 5));
      // The same index appears under both CoreServiceProvider and BackActionProvider, for example 5 and 6. The
      // class and the number together pick the provider, so changing either swaps the component.
      this.lazyJ = LazyKt.lazy(new CoreServiceProvider(this, 6));
      // StateObjectProvider slots are shared providers that take no reference to this instance,
      // unlike the CoreServiceProvider and BackActionProvider ones.
      this.lazyK = LazyKt.lazy(StateObjectProvider.slot2);
      this.lazyL = LazyKt.lazy(new CoreServiceProvider(this, 24));
      this.lazyM = LazyKt.lazy(new CoreServiceProvider(this, 15));
      this.lazyConfig = LazyKt.lazy(StateObjectProvider.slot0);
      this.lazyO = LazyKt.lazy(new CoreServiceProvider(this, 4));
      this.lazyP = LazyKt.lazy(new BackActionProvider(this, 3));
      this.lazyQ = LazyKt.lazy(StateObjectProvider.slot4);
      this.lazyComponentR = LazyKt.lazy(StateObjectProvider.slot12);
      this.lazyS = LazyKt.lazy(new CoreServiceProvider(this, 14));
      this.lazyT = LazyKt.lazy(new BackActionProvider(this, 6));
      this.lazyU = LazyKt.lazy(StateObjectProvider.slot15);
      this.lazyV = LazyKt.lazy(new BackActionProvider(this, 20));
      this.lazyW = LazyKt.lazy(new BackActionProvider(this, 26));
      this.lazyX = LazyKt.lazy(new CoreServiceProvider(this, 29));
      this.lazyY = LazyKt.lazy(new CoreServiceProvider(this, 20));
      this.lazyZ = LazyKt.lazy(new CoreServiceProvider(this, 23));
      this.lazyA = LazyKt.lazy(new CoreServiceProvider(this, 18));
      this.lazyB = LazyKt.lazy(new BackActionProvider(this, 1));
      this.lazyCapital = LazyKt.lazy(new BackActionProvider(this, 10));
      this.lazyD = LazyKt.lazy(StateObjectProvider.slot9);
      this.lazyE = LazyKt.lazy(new CoreServiceProvider(this, 27));
      this.lazyF = LazyKt.lazy(new CoreServiceProvider(this, 26));
      this.lazyG = LazyKt.lazy(new CoreServiceProvider(this, 22));
      this.lazyH = LazyKt.lazy(new CoreServiceProvider(this, 19));
      this.lazyIBig = LazyKt.lazy(new CoreServiceProvider(this, 25));
      this.lazyJBig = LazyKt.lazy(new CoreServiceProvider(this, 13));
      this.lazyKBig = LazyKt.lazy(new CoreServiceProvider(this, 10));
      this.lazyLBig = LazyKt.lazy(new BackActionProvider(this, 25));
      this.lazyMBig = LazyKt.lazy(new CoreServiceProvider(this, 1));
      this.lazyN = LazyKt.lazy(new CoreServiceProvider(this, 12));
      this.lazyOBig = LazyKt.lazy(new CoreServiceProvider(this, 11));
      this.lazyPBig = LazyKt.lazy(StateObjectProvider.slot6);
      this.lazyQBig = LazyKt.lazy(new BackActionProvider(this, 24));
      this.lazyR = LazyKt.lazy(new BackActionProvider(this, 21));
      this.lazySBig = LazyKt.lazy(StateObjectProvider.slot11);
      this.lazyTBig = LazyKt.lazy(StateObjectProvider.slot14);
      this.lazyUBig = LazyKt.lazy(new BackActionProvider(this, 18));
      this.lazyVBig = LazyKt.lazy(StateObjectProvider.slot16);
      this.lazyWBig = LazyKt.lazy(new BackActionProvider(this, 8));
      this.lazyXBig = LazyKt.lazy(new BackActionProvider(this, 7));
      this.lazyYBig = LazyKt.lazy(new BackActionProvider(this, 4));
      this.lazyZBig = LazyKt.lazy(new CoreServiceProvider(this, 0));
      this.lazyA0 = LazyKt.lazy(StateObjectProvider.slot5);
      this.lazyB0 = LazyKt.lazy(new CoreServiceProvider(this, 21));
      this.lazyC0 = LazyKt.lazy(StateObjectProvider.slot8);
      this.lazyD0 = LazyKt.lazy(StateObjectProvider.slot13);
      this.lazyE0 = LazyKt.lazy(new BackActionProvider(this, 17));
      this.lazyF0 = LazyKt.lazy(new CoreServiceProvider(this, 2));
      this.lazyG0 = LazyKt.lazy(StateObjectProvider.slot7);
      this.lazyH0 = LazyKt.lazy(new BackActionProvider(this, 9));
      this.lazyI0 = LazyKt.lazy(new CoreServiceProvider(this, 5));
      this.lazyJ0 = LazyKt.lazy(new CoreServiceProvider(this, 7));
      this.lazyK0 = LazyKt.lazy(new CoreServiceProvider(this, 9));
      this.lazyL0 = LazyKt.lazy(new BackActionProvider(this, 14));
      this.lazyM0 = LazyKt.lazy(new BackActionProvider(this, 15));
      this.lazyN0 = LazyKt.lazy(new CoreServiceProvider(this, 16));
      this.lazyO0 = LazyKt.lazy(new CoreServiceProvider(this, 8));
      this.lazyP0 = LazyKt.lazy(new BackActionProvider(this, 12));
      this.lazyQ0 = LazyKt.lazy(new BackActionProvider(this, 22));
      this.lazyR0 = LazyKt.lazy(new BackActionProvider(this, 23));
      this.lazyS0 = LazyKt.lazy(new CoreServiceProvider(this, 17));
      this.lazyT0 = LazyKt.lazy(new BackActionProvider(this, 28));
      this.lazyUZero = LazyKt.lazy(StateObjectProvider.slot10);
      this.lazyV0 = LazyKt.lazy(new BackActionProvider(this, 0));
      this.lazyW0 = LazyKt.lazy(new CoreServiceProvider(this, 28));
      this.lazyX0 = LazyKt.lazy(new CoreServiceProvider(this, 3));
      this.lazyY0 = LazyKt.lazy(StateObjectProvider.slot3);
      this.lazyZ0 = LazyKt.lazy(new BackActionProvider(this, 13));
      this.lazyA0Big = LazyKt.lazy(new BackActionProvider(this, 29));
      this.lazyB0Big = LazyKt.lazy(new BackActionProvider(this, 2));
      this.lazyC0Big = LazyKt.lazy(new BackActionProvider(this, 19));
      this.lazyD0Big = LazyKt.lazy(new BackActionProvider(this, 16));
      this.lazyE0Big = LazyKt.lazy(new BackActionProvider(this, 27));
      this.lazyF0Big = LazyKt.lazy(StateObjectProvider.slot1);
      this.lazyG0Big = LazyKt.lazy(new BackActionProvider(this, 11));
      this.analyticsTracker = this.lazyI;
      this.apiServiceHolder = this.lazyOBig;
      this.authResultViewState = this.lazySBig;
      this.autoIdentificationFailureHandler = this.lazyH;
      this.childViewSettings = this.lazyT0;
      this.configLoader = this.lazyG;
      this.documentApi = this.lazyE;
      this.documentCountryProvider = this.lazyX;
      this.documentTypesLoader = this.lazyW;
      this.faceAuthConfig = this.lazyA0;
      this.faceScanApiClient = this.lazyWBig;
      this.faceScanCameraHelper = this.lazyUBig;
      this.fileHandler = this.lazyP;
      this.photoDependencies = this.lazyVBig;
      this.photoSettingsLoader = this.lazyMBig;
      this.photoState = this.lazyC0;
      this.photoStateObserver = this.lazyL;
      this.photoUploader = this.lazyLBig;
      this.sessionDataHolder = this.lazyQ;
      this.settingsProvider = this.lazyV;
      this.sharedDisposables = this.lazyD0;
      this.faceAuthResultLazy = this.lazyG0;
      // lazyA0 gets two aliases, faceAuthConfig and faceAuthConfigLazy, so 24 alias names cover 23
      // distinct slots.
      this.faceAuthConfigLazy = this.lazyA0;
      this.livenessSessionLazy = this.lazyB0;
   }
   
   /**
    * The first call runs CoreServiceProvider branch 26 through lazyF, and later calls return the
    * cached object. The cast throws ClassCastException if that branch yields some other type, and
    * the same holds for every slot getter below.
    */
   public final LivenessService getLivenessService() {
      return (LivenessService)this.lazyF.getValue();
   }
   
   /**
    * lazyH0 is BackActionProvider branch 9, not CoreServiceProvider branch 9, which backs lazyK0.
    */
   public final DocumentService getDocumentService() {
      return (DocumentService)this.lazyH0.getValue();
   }
   
   /**
    * The result is not cached: each call builds a new F0_2 wrapper and a new NetworkService. Both
    * calls to getConfigHolder hit one Lazy and so read the same holder, and they see whatever
    * clientConfig and transportConfig hold at that moment.
    */
   public final NetworkService createNetworkService() {
      GallazaInternalLoggingHandlerUseCase useCase = this.loggingUseCase;
      PartnerInfoHolder clientConfig = this.getConfigHolder().clientConfig;
      F0_2 configWrapper = new F0_2(useCase, clientConfig, 14);
      // A transportConfig holding anything other than a ConfigSyncHandler makes this cast throw
      // ClassCastException before NetworkService is built.
      ConfigSyncHandler transportConfig = (ConfigSyncHandler) this.getConfigHolder().transportConfig;
      // The application-wide context is passed rather than the Application object, and a null
      // application makes this call throw NullPointerException.
      Context context = this.application.getApplicationContext();
      return new NetworkService(configWrapper, transportConfig, useCase, context, 8);
   }
   
   /**
    * Backed by StateObjectProvider.slot10, one of the shared providers that do not receive this
    * instance.
    */
   public final NfcService getNfcService() {
      return (NfcService)this.lazyUZero.getValue();
   }
   
   public final ConfigHolder getConfigHolder() {
      return (ConfigHolder)this.lazyConfig.getValue();
   }
   
   /**
    * The providers' name for getConfigHolder(); same slot.
    */
   public final ConfigHolder getConfig() {
      return this.getConfigHolder();
   }
   
   /**
    * lazyJ is CoreServiceProvider branch 6. BackActionProvider branch 6 backs lazyT and
    * getCameraService, so the provider class as well as the number decides the service.
    */
   public final LoginApiClient getSessionService() {
      return (LoginApiClient)this.lazyJ.getValue();
   }
   
   /**
    * Run on first use through lazyT, which is BackActionProvider branch 6.
    */
   public final FlowListener getCameraService() {
      return (FlowListener)this.lazyT.getValue();
   }
   
   public final UploadService getUploadService() {
      // Backed by StateObjectProvider.slot12 through lazyComponentR.
      return (UploadService)this.lazyComponentR.getValue();
   }
   
   public final SessionRegistry getAnalyticsService() {
      // Backed by StateObjectProvider.slot14 through lazyTBig, which is also aliased as
      // authResultViewState… no: lazyTBig has no alias, unlike lazySBig, which backs
      // authResultViewState.
      return (SessionRegistry)this.lazyTBig.getValue();
   }
   
   /**
    * The argument serves only as a null check, since getClass throws NullPointerException on null.
    * The result is the GallazaController singleton whatever instance is passed.
    */
   public static final GallazaController getController(SdkComponents components) {
      components.getClass();
      return GallazaController.getInstance();
   }
   
   /**
    * lazyN is CoreServiceProvider branch 12, and BackActionProvider branch 12 backs lazyP0.
    */
   public final CybeDex getPhotoService() {
      return (CybeDex)this.lazyN.getValue();
   }

   /**
    * The identification's result stream (ResultCallbackImpl), one per components: the result
    * notifier and the identification post to it.
    */
   public final Lazy documentStateHolder = LazyKt.lazy(() -> new ResultCallbackImpl());

   /**
    * Only getSharedComponents assigns or reads this field, under the instance lock, so the object
    * is made once per SdkComponents.
    */
   private SharedComponents sharedComponents;

   /**
    * The components the providers share beside the slots (selection, options, SDK version report),
    * built on the first call.
    */
   public final synchronized SharedComponents getSharedComponents() {
      // Because the method is synchronized, two threads calling it at once cannot both see null
      // here and build two instances. The lambda captures this, so it reads the settings field
      // when it runs.
      if (this.sharedComponents == null) {
         this.sharedComponents = new SharedComponents(() -> this.settings.createRetrofitService(), this.loggingUseCase);
      }
      return this.sharedComponents;
   }

   /**
    * The document flow factory, made on first use; starting a flow without a document list only
    * checks that it is there.
    */
   public final Lazy documentFlowFactory = LazyKt.lazy(() -> new documentflow.DocumentFlowFactory());
}
