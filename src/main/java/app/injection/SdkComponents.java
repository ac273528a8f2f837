package app.injection;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.network.LogEntry;

import app.gallaza.ui.LiveDataHolder;
import app.state.SessionViewState;

import android.app.Application;
import android.content.Context;

import app.config.ConfigSyncHandler;
import app.crash.PartnerInfoHolder;
import app.capture.TaggedDispatcher;

import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController;
import com.gallaza.gallazaSdk.di.NFCDIProvider;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;

import identification.flow.CybeDex;

import io.reactivex.disposables.CompositeDisposable;

import app.login.LoginApiClient;

import identification.FlowListener;

import app.upload.FlowController;

import app.analytics.AnalyticsSession;

import app.liveness.LivenessService;

import app.document.DocumentService;

import app.nfc.NfcService;

import io.sentry.F0_2;

/**
 * Holds the SDK's injected dependencies and one Lazy slot per component. Field names say
 * nothing about content: each slot's provider, set in the constructor, decides what it holds, and
 * the getters below cast it to the type they expect.
 */
public final class SdkComponents {
   /**
    * Set once from the constructor. createNetworkService hands this same instance to both the
    * config wrapper and the LogEntry.
    */
   public final GallazaInternalLoggingHandlerUseCase loggingUseCase;
   /**
    * Declared as LiveDataHolder but filled from a SessionViewState parameter, so SessionViewState
    * has to stay assignable to LiveDataHolder.
    */
   public final LiveDataHolder sessionProvider;
   public final Application application;
   public final TaggedDispatcher settings;
   public final NFCDIProvider nfcProvider;
   public final CompositeDisposable dependencyD;
   public final CompositeDisposable dependencyE;
   public final CompositeDisposable dependencyF;
   /**
    * Component slots. The getters below read specific slots, so changing which provider a slot
    * gets changes what that getter returns.
    */
   public final Lazy lazyI;
   public final Lazy lazyJ;
   public final Lazy lazyK;
   public final Lazy lazyL;
   public final Lazy lazyM;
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
    * Arguments are stored as given, with no null checks. They are assigned before any slot is
    * built because the LambdaBase and ComponentLambda providers receive this and read dependencies
    * from it.
    */
   public SdkComponents(Application application, TaggedDispatcher settings, NFCDIProvider nfcProvider, CompositeDisposable dependencyD, CompositeDisposable dependencyE, CompositeDisposable dependencyF, GallazaInternalLoggingHandlerUseCase loggingUseCase, SessionViewState sessionProvider) {
      super();
      this.application = application;
      this.settings = settings;
      this.nfcProvider = nfcProvider;
      this.dependencyD = dependencyD;
      this.dependencyE = dependencyE;
      this.dependencyF = dependencyF;
      this.loggingUseCase = loggingUseCase;
      this.sessionProvider = sessionProvider;
      // Each component is created on first access; the index selects the provider branch.
      this.lazyI = LazyKt.lazy(new ComponentLambda(this, 5));
      // The same index appears under both LambdaBase and ComponentLambda, for example 5 and 6. The
      // class and the number together pick the provider, so changing either swaps the component.
      this.lazyJ = LazyKt.lazy(new LambdaBase(this, 6));
      // ComponentFactories constants are shared providers that take no reference to this instance,
      // unlike the LambdaBase and ComponentLambda ones.
      this.lazyK = LazyKt.lazy(ComponentFactories.FLOW_PROVIDER);
      this.lazyL = LazyKt.lazy(new LambdaBase(this, 24));
      this.lazyM = LazyKt.lazy(new LambdaBase(this, 15));
      this.lazyConfig = LazyKt.lazy(ComponentFactories.CONFIG_HOLDER);
      this.lazyO = LazyKt.lazy(new LambdaBase(this, 4));
      this.lazyP = LazyKt.lazy(new ComponentLambda(this, 3));
      this.lazyQ = LazyKt.lazy(ComponentFactories.SERVICE_HOLDER);
      this.lazyComponentR = LazyKt.lazy(ComponentFactories.UPLOAD_SERVICE);
      this.lazyS = LazyKt.lazy(new LambdaBase(this, 14));
      this.lazyT = LazyKt.lazy(new ComponentLambda(this, 6));
      this.lazyU = LazyKt.lazy(ComponentFactories.CAMERA_HOLDER);
      this.lazyV = LazyKt.lazy(new ComponentLambda(this, 20));
      this.lazyW = LazyKt.lazy(new ComponentLambda(this, 26));
      this.lazyX = LazyKt.lazy(new LambdaBase(this, 29));
      this.lazyY = LazyKt.lazy(new LambdaBase(this, 20));
      this.lazyZ = LazyKt.lazy(new LambdaBase(this, 23));
      this.lazyA = LazyKt.lazy(new LambdaBase(this, 18));
      this.lazyB = LazyKt.lazy(new ComponentLambda(this, 1));
      this.lazyCapital = LazyKt.lazy(new ComponentLambda(this, 10));
      this.lazyD = LazyKt.lazy(ComponentFactories.VERIFICATION_LISTENER);
      this.lazyE = LazyKt.lazy(new LambdaBase(this, 27));
      this.lazyF = LazyKt.lazy(new LambdaBase(this, 26));
      this.lazyG = LazyKt.lazy(new LambdaBase(this, 22));
      this.lazyH = LazyKt.lazy(new LambdaBase(this, 19));
      this.lazyIBig = LazyKt.lazy(new LambdaBase(this, 25));
      this.lazyJBig = LazyKt.lazy(new LambdaBase(this, 13));
      this.lazyKBig = LazyKt.lazy(new LambdaBase(this, 10));
      this.lazyLBig = LazyKt.lazy(new ComponentLambda(this, 25));
      this.lazyMBig = LazyKt.lazy(new LambdaBase(this, 1));
      this.lazyN = LazyKt.lazy(new LambdaBase(this, 12));
      this.lazyOBig = LazyKt.lazy(new LambdaBase(this, 11));
      this.lazyPBig = LazyKt.lazy(ComponentFactories.FLASH_HOLDER);
      this.lazyQBig = LazyKt.lazy(new ComponentLambda(this, 24));
      this.lazyR = LazyKt.lazy(new ComponentLambda(this, 21));
      this.lazySBig = LazyKt.lazy(ComponentFactories.CONFIG_SYNC);
      this.lazyTBig = LazyKt.lazy(ComponentFactories.ANALYTICS_SESSION);
      this.lazyUBig = LazyKt.lazy(new ComponentLambda(this, 18));
      this.lazyVBig = LazyKt.lazy(ComponentFactories.DEFAULT_FACTORY);
      this.lazyWBig = LazyKt.lazy(new ComponentLambda(this, 8));
      this.lazyXBig = LazyKt.lazy(new ComponentLambda(this, 7));
      this.lazyYBig = LazyKt.lazy(new ComponentLambda(this, 4));
      this.lazyZBig = LazyKt.lazy(new LambdaBase(this, 0));
      this.lazyA0 = LazyKt.lazy(ComponentFactories.BIOMETRICS_STORAGE);
      this.lazyB0 = LazyKt.lazy(new LambdaBase(this, 21));
      this.lazyC0 = LazyKt.lazy(ComponentFactories.PAYLOAD_PROVIDER);
      this.lazyD0 = LazyKt.lazy(ComponentFactories.EXPIRE_HANDLER);
      this.lazyE0 = LazyKt.lazy(new ComponentLambda(this, 17));
      this.lazyF0 = LazyKt.lazy(new LambdaBase(this, 2));
      this.lazyG0 = LazyKt.lazy(ComponentFactories.LIVENESS_HOLDER);
      this.lazyH0 = LazyKt.lazy(new ComponentLambda(this, 9));
      this.lazyI0 = LazyKt.lazy(new LambdaBase(this, 5));
      this.lazyJ0 = LazyKt.lazy(new LambdaBase(this, 7));
      this.lazyK0 = LazyKt.lazy(new LambdaBase(this, 9));
      this.lazyL0 = LazyKt.lazy(new ComponentLambda(this, 14));
      this.lazyM0 = LazyKt.lazy(new ComponentLambda(this, 15));
      this.lazyN0 = LazyKt.lazy(new LambdaBase(this, 16));
      this.lazyO0 = LazyKt.lazy(new LambdaBase(this, 8));
      this.lazyP0 = LazyKt.lazy(new ComponentLambda(this, 12));
      this.lazyQ0 = LazyKt.lazy(new ComponentLambda(this, 22));
      this.lazyR0 = LazyKt.lazy(new ComponentLambda(this, 23));
      this.lazyS0 = LazyKt.lazy(new LambdaBase(this, 17));
      this.lazyT0 = LazyKt.lazy(new ComponentLambda(this, 28));
      this.lazyUZero = LazyKt.lazy(ComponentFactories.NFC_SERVICE);
      this.lazyV0 = LazyKt.lazy(new ComponentLambda(this, 0));
      this.lazyW0 = LazyKt.lazy(new LambdaBase(this, 28));
      this.lazyX0 = LazyKt.lazy(new LambdaBase(this, 3));
      this.lazyY0 = LazyKt.lazy(ComponentFactories.CAMERA_CONFIG_PROVIDER);
      this.lazyZ0 = LazyKt.lazy(new ComponentLambda(this, 13));
      this.lazyA0Big = LazyKt.lazy(new ComponentLambda(this, 29));
      this.lazyB0Big = LazyKt.lazy(new ComponentLambda(this, 2));
      this.lazyC0Big = LazyKt.lazy(new ComponentLambda(this, 19));
      this.lazyD0Big = LazyKt.lazy(new ComponentLambda(this, 16));
      this.lazyE0Big = LazyKt.lazy(new ComponentLambda(this, 27));
      this.lazyF0Big = LazyKt.lazy(ComponentFactories.APP_CONFIG_HOLDER);
      this.lazyG0Big = LazyKt.lazy(new ComponentLambda(this, 11));
   }
   
   /**
    * Every getter casts its slot's value. If a slot's provider is changed to return another type,
    * the ClassCastException appears on the first call here, not when the slot is built.
    */
   public final LivenessService getLivenessService() {
      return (LivenessService)this.lazyF.getValue();
   }
   
   public final DocumentService getDocumentService() {
      return (DocumentService)this.lazyH0.getValue();
   }
   
   /**
    * Unlike the getters, this builds a new LogEntry on every call instead of reading a slot.
    */
   public final LogEntry createNetworkService() {
      GallazaInternalLoggingHandlerUseCase useCase = this.loggingUseCase;
      // ConfigHolder fields are read at call time. If nothing has set them yet, null is passed on
      // to the wrapper and the entry.
      PartnerInfoHolder clientConfig = this.getConfigHolder().clientConfig;
      F0_2 configWrapper = new F0_2(useCase, clientConfig, 14);
      ConfigSyncHandler transportConfig = this.getConfigHolder().transportConfig;
      Context context = this.application.getApplicationContext();
      return new LogEntry(configWrapper, transportConfig, useCase, context, 8);
   }
   
   public final NfcService getNfcService() {
      return (NfcService)this.lazyUZero.getValue();
   }
   
   /**
    * Used twice by createNetworkService. The slot is filled by the shared CONFIG_HOLDER provider.
    */
   public final ConfigHolder getConfigHolder() {
      return (ConfigHolder)this.lazyConfig.getValue();
   }
   
   public final LoginApiClient getSessionService() {
      return (LoginApiClient)this.lazyJ.getValue();
   }
   
   public final FlowListener getCameraService() {
      return (FlowListener)this.lazyT.getValue();
   }
   
   public final FlowController getUploadService() {
      return (FlowController)this.lazyComponentR.getValue();
   }
   
   public final AnalyticsSession getAnalyticsService() {
      return (AnalyticsSession)this.lazyTBig.getValue();
   }
   
   /**
    * The argument serves only as a null check, since getClass throws NullPointerException on null.
    * The result is the GallazaController singleton whatever instance is passed.
    */
   public static final GallazaController getController(SdkComponents components) {
      components.getClass();
      return GallazaController.getInstance();
   }
   
   public final CybeDex getPhotoService() {
      return (CybeDex)this.lazyN.getValue();
   }
}
