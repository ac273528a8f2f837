package app.documents;

import app.logic.LogicEvaluator;
import app.login.LoginApiClient;
import app.options.OptionsStore;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;

/**
 * Applies the document rules: the options store holds the options, the logic evaluator checks
 * their conditions, and the requests go through the API service on the schedulers
 * (CoreServiceProvider 23).
 */
public final class DocumentRulesHandler {
    public final OptionsStore optionsStore;
    public final LogicEvaluator logicEvaluator;
    public final APIService service;
    public final GallazaInternalLoggingHandlerUseCase logger;
    public final LoginApiClient schedulers;

    public DocumentRulesHandler(OptionsStore optionsStore, LogicEvaluator logicEvaluator, APIService service, GallazaInternalLoggingHandlerUseCase logger, LoginApiClient schedulers) {
        this.optionsStore = optionsStore;
        this.logicEvaluator = logicEvaluator;
        this.service = service;
        this.logger = logger;
        this.schedulers = schedulers;
    }
}
