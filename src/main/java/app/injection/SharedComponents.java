package app.injection;

import app.options.OptionsProvider;
import app.options.OptionsStore;
import app.selection.SelectionState;

import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController;

import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;

import cybedex.SdkVersionFlow;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * The components that the providers of one SdkComponents share beside its own slots: the user's
 * selection, the document options and their store, and the SDK version report. Each is built on
 * first read, then shared.
 */
public final class SharedComponents {
    public final Lazy selectionState;
    public final Lazy optionsProvider;
    public final Lazy optionsStore;
    public final Lazy sdkVersionFlow;

    /**
     * apiService makes the components' API service (SdkComponents: its settings dispatcher's
     * createRetrofitService); it is asked when the version report is first read.
     */
    public SharedComponents(Function0<APIService> apiService, GallazaInternalLoggingHandlerUseCase loggingUseCase) {
        this.selectionState = LazyKt.lazy(() -> new SelectionState());
        this.optionsProvider = LazyKt.lazy(() -> new OptionsProvider());
        this.optionsStore = LazyKt.lazy(() -> new OptionsStore());
        // Built with the settings the controller holds when it is first read.
        this.sdkVersionFlow = LazyKt.lazy(() -> new SdkVersionFlow(GallazaController.getInstance().getSettings(),
                apiService.invoke(), loggingUseCase));
    }
}
