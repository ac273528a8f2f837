package documentselection

import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase

/** Sends the chosen document type; its answer is logged and moves the flow on through navigator. */
class DocumentRepository(@JvmField val logger: GallazaInternalLoggingHandlerUseCase, @JvmField val navigator: navigation.FlowNavigator)
