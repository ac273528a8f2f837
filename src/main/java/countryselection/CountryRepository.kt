package countryselection

import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase

/** Sends the chosen issuing country; its answer is logged and moves the flow on through navigator. */
class CountryRepository(@JvmField val logger: GallazaInternalLoggingHandlerUseCase, @JvmField val navigator: navigation.FlowNavigator)
