package app.documents

import app.login.LoginApiClient
import app.logic.LogicEvaluator
import app.options.OptionsStore
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService

/**
 * Applies the document rules: the options store holds the options, the logic evaluator checks
 * their conditions, and the requests go through the API service on the schedulers
 * (CoreServiceProvider 23).
 */
class DocumentRulesHandler(
    @JvmField val optionsStore: OptionsStore,
    @JvmField val logicEvaluator: LogicEvaluator,
    @JvmField val service: APIService,
    @JvmField val logger: GallazaInternalLoggingHandlerUseCase,
    @JvmField val schedulers: LoginApiClient,
)
