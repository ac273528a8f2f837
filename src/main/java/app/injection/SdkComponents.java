package app.injection;

import app.lazy.LazyValue;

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
 * Holds the SDK's injected dependencies and one LazyValue slot per component. Field names say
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
   public final LazyValue lazyI;
   public final LazyValue lazyJ;
   public final LazyValue lazyK;
   public final LazyValue lazyL;
   public final LazyValue lazyM;
   public final LazyValue lazyConfig;
   public final LazyValue lazyO;
   public final LazyValue lazyP;
   public final LazyValue lazyQ;
   public final LazyValue lazyComponentR;
   public final LazyValue lazyS;
   public final LazyValue lazyT;
   public final LazyValue lazyU;
   public final LazyValue lazyV;
   public final LazyValue lazyW;
   public final LazyValue lazyX;
   public final LazyValue lazyY;
   public final LazyValue lazyZ;
   public final LazyValue lazyA;
   public final LazyValue lazyB;
   public final LazyValue lazyCapital;
   public final LazyValue lazyD;
   public final LazyValue lazyE;
   public final LazyValue lazyF;
   public final LazyValue lazyG;
   public final LazyValue lazyH;
   public final LazyValue lazyIBig;
   public final LazyValue lazyJBig;
   public final LazyValue lazyKBig;
   public final LazyValue lazyLBig;
   public final LazyValue lazyMBig;
   public final LazyValue lazyN;
   public final LazyValue lazyOBig;
   public final LazyValue lazyPBig;
   public final LazyValue lazyQBig;
   public final LazyValue lazyR;
   public final LazyValue lazySBig;
   public final LazyValue lazyTBig;
   public final LazyValue lazyUBig;
   public final LazyValue lazyVBig;
   public final LazyValue lazyWBig;
   public final LazyValue lazyXBig;
   public final LazyValue lazyYBig;
   public final LazyValue lazyZBig;
   public final LazyValue lazyA0;
   public final LazyValue lazyB0;
   public final LazyValue lazyC0;
   public final LazyValue lazyD0;
   public final LazyValue lazyE0;
   public final LazyValue lazyF0;
   public final LazyValue lazyG0;
   public final LazyValue lazyH0;
   public final LazyValue lazyI0;
   public final LazyValue lazyJ0;
   public final LazyValue lazyK0;
   public final LazyValue lazyL0;
   public final LazyValue lazyM0;
   public final LazyValue lazyN0;
   public final LazyValue lazyO0;
   public final LazyValue lazyP0;
   public final LazyValue lazyQ0;
   public final LazyValue lazyR0;
   public final LazyValue lazyS0;
   public final LazyValue lazyT0;
   public final LazyValue lazyUZero;
   public final LazyValue lazyV0;
   public final LazyValue lazyW0;
   public final LazyValue lazyX0;
   public final LazyValue lazyY0;
   public final LazyValue lazyZ0;
   public final LazyValue lazyA0Big;
   public final LazyValue lazyB0Big;
   public final LazyValue lazyC0Big;
   public final LazyValue lazyD0Big;
   public final LazyValue lazyE0Big;
   public final LazyValue lazyF0Big;
   public final LazyValue lazyG0Big;
   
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
      this.lazyI = new LazyValue(new ComponentLambda(this, 5));
      // The same index appears under both LambdaBase and ComponentLambda, for example 5 and 6. The
      // class and the number together pick the provider, so changing either swaps the component.
      this.lazyJ = new LazyValue(new LambdaBase(this, 6));
      // ComponentFactories constants are shared providers that take no reference to this instance,
      // unlike the LambdaBase and ComponentLambda ones.
      this.lazyK = new LazyValue(ComponentFactories.FLOW_PROVIDER);
      this.lazyL = new LazyValue(new LambdaBase(this, 24));
      this.lazyM = new LazyValue(new LambdaBase(this, 15));
      this.lazyConfig = new LazyValue(ComponentFactories.CONFIG_HOLDER);
      this.lazyO = new LazyValue(new LambdaBase(this, 4));
      this.lazyP = new LazyValue(new ComponentLambda(this, 3));
      this.lazyQ = new LazyValue(ComponentFactories.SERVICE_HOLDER);
      this.lazyComponentR = new LazyValue(ComponentFactories.UPLOAD_SERVICE);
      this.lazyS = new LazyValue(new LambdaBase(this, 14));
      this.lazyT = new LazyValue(new ComponentLambda(this, 6));
      this.lazyU = new LazyValue(ComponentFactories.CAMERA_HOLDER);
      this.lazyV = new LazyValue(new ComponentLambda(this, 20));
      this.lazyW = new LazyValue(new ComponentLambda(this, 26));
      this.lazyX = new LazyValue(new LambdaBase(this, 29));
      this.lazyY = new LazyValue(new LambdaBase(this, 20));
      this.lazyZ = new LazyValue(new LambdaBase(this, 23));
      this.lazyA = new LazyValue(new LambdaBase(this, 18));
      this.lazyB = new LazyValue(new ComponentLambda(this, 1));
      this.lazyCapital = new LazyValue(new ComponentLambda(this, 10));
      this.lazyD = new LazyValue(ComponentFactories.VERIFICATION_LISTENER);
      this.lazyE = new LazyValue(new LambdaBase(this, 27));
      this.lazyF = new LazyValue(new LambdaBase(this, 26));
      this.lazyG = new LazyValue(new LambdaBase(this, 22));
      this.lazyH = new LazyValue(new LambdaBase(this, 19));
      this.lazyIBig = new LazyValue(new LambdaBase(this, 25));
      this.lazyJBig = new LazyValue(new LambdaBase(this, 13));
      this.lazyKBig = new LazyValue(new LambdaBase(this, 10));
      this.lazyLBig = new LazyValue(new ComponentLambda(this, 25));
      this.lazyMBig = new LazyValue(new LambdaBase(this, 1));
      this.lazyN = new LazyValue(new LambdaBase(this, 12));
      this.lazyOBig = new LazyValue(new LambdaBase(this, 11));
      this.lazyPBig = new LazyValue(ComponentFactories.FLASH_HOLDER);
      this.lazyQBig = new LazyValue(new ComponentLambda(this, 24));
      this.lazyR = new LazyValue(new ComponentLambda(this, 21));
      this.lazySBig = new LazyValue(ComponentFactories.CONFIG_SYNC);
      this.lazyTBig = new LazyValue(ComponentFactories.ANALYTICS_SESSION);
      this.lazyUBig = new LazyValue(new ComponentLambda(this, 18));
      this.lazyVBig = new LazyValue(ComponentFactories.DEFAULT_FACTORY);
      this.lazyWBig = new LazyValue(new ComponentLambda(this, 8));
      this.lazyXBig = new LazyValue(new ComponentLambda(this, 7));
      this.lazyYBig = new LazyValue(new ComponentLambda(this, 4));
      this.lazyZBig = new LazyValue(new LambdaBase(this, 0));
      this.lazyA0 = new LazyValue(ComponentFactories.BIOMETRICS_STORAGE);
      this.lazyB0 = new LazyValue(new LambdaBase(this, 21));
      this.lazyC0 = new LazyValue(ComponentFactories.PAYLOAD_PROVIDER);
      this.lazyD0 = new LazyValue(ComponentFactories.EXPIRE_HANDLER);
      this.lazyE0 = new LazyValue(new ComponentLambda(this, 17));
      this.lazyF0 = new LazyValue(new LambdaBase(this, 2));
      this.lazyG0 = new LazyValue(ComponentFactories.LIVENESS_HOLDER);
      this.lazyH0 = new LazyValue(new ComponentLambda(this, 9));
      this.lazyI0 = new LazyValue(new LambdaBase(this, 5));
      this.lazyJ0 = new LazyValue(new LambdaBase(this, 7));
      this.lazyK0 = new LazyValue(new LambdaBase(this, 9));
      this.lazyL0 = new LazyValue(new ComponentLambda(this, 14));
      this.lazyM0 = new LazyValue(new ComponentLambda(this, 15));
      this.lazyN0 = new LazyValue(new LambdaBase(this, 16));
      this.lazyO0 = new LazyValue(new LambdaBase(this, 8));
      this.lazyP0 = new LazyValue(new ComponentLambda(this, 12));
      this.lazyQ0 = new LazyValue(new ComponentLambda(this, 22));
      this.lazyR0 = new LazyValue(new ComponentLambda(this, 23));
      this.lazyS0 = new LazyValue(new LambdaBase(this, 17));
      this.lazyT0 = new LazyValue(new ComponentLambda(this, 28));
      this.lazyUZero = new LazyValue(ComponentFactories.NFC_SERVICE);
      this.lazyV0 = new LazyValue(new ComponentLambda(this, 0));
      this.lazyW0 = new LazyValue(new LambdaBase(this, 28));
      this.lazyX0 = new LazyValue(new LambdaBase(this, 3));
      this.lazyY0 = new LazyValue(ComponentFactories.CAMERA_CONFIG_PROVIDER);
      this.lazyZ0 = new LazyValue(new ComponentLambda(this, 13));
      this.lazyA0Big = new LazyValue(new ComponentLambda(this, 29));
      this.lazyB0Big = new LazyValue(new ComponentLambda(this, 2));
      this.lazyC0Big = new LazyValue(new ComponentLambda(this, 19));
      this.lazyD0Big = new LazyValue(new ComponentLambda(this, 16));
      this.lazyE0Big = new LazyValue(new ComponentLambda(this, 27));
      this.lazyF0Big = new LazyValue(ComponentFactories.APP_CONFIG_HOLDER);
      this.lazyG0Big = new LazyValue(new ComponentLambda(this, 11));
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
