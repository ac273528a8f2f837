/*
 * Acts as the mapping function for two successive stages of an RxJava loading flow, selected by
 * the case index. In the first stage it receives the partner info, logs the request boundaries,
 * and returns a Single that fetches the country list with the session's current auth token and
 * maps that result through CountryListHandler. In the second stage it expects a Pair of partner
 * info and country list. From these it builds the document items, one country item per country
 * with a flag drawable resolved by name, and a PartnerInfo where null fields get fixed defaults.
 * The LoadingState instance supplies the logging use case, session and application used by both
 * stages.
 */
package app.document.flow

import adapters.FunctionAdapter
import io.reactivex.internal.operators.single.SingleMap

import android.app.Application



import builders.SurveyListBuilder

import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.camerasession.documentscamerasession.documentangledetection.domain.models.JalnoTixDetectionModelEnum
import com.gallaza.gallazaSdk.core.domain.models.CountryDTO
import com.gallaza.gallazaSdk.core.domain.models.EnvironmentEnum
import com.gallaza.gallazaSdk.countriesselection.ui.model.CountryEnum
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfoDTO
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.Personalisation
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase

import countryselection.DocumentStepItem

import loading.AuthenticationResultData

import session.Session

import java.util.Locale

import kotlin.jvm.internal.Lambda

/** Loads the country list after the partner info and maps both into the initial loading data. */
class PartnerInfoMapper(
    val state: LoadingState,
    val caseIndex: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Each branch casts arg to its own expected type, so an instance must be used only at the
     * stage that matches its case index.
     */
    override fun invoke(arg: Any?): Any? =
        when (caseIndex) {
            0 -> {
                // The logging use case is cast as non-null here, so a missing use case throws
                // before the country request is built.
                val partnerInfo = arg as PartnerInfoDTO
                // Send network request finished action
                (state.loggingUseCase as GallazaInternalLoggingHandlerUseCase)
                    .logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.tag, "finished - partner/info")
                // The session cast is also non-null; its own logger is optional and is skipped
                // when absent.
                val session = state.session as Session
                val logger = session.logger
                if (logger != null) {
                    logger.logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.tag, "started - identification/list/country")
                }
                // The token is read from the auth store at this moment, so the country request
                // uses whatever token is current when this stage runs.
                val authToken = session.authStore
                    .get()
                    .authToken
                // partnerInfo is handed to CountryListHandler so the second case receives it alongside
                // the country list.
                val countryListRequest = extensions.RxExtensions.withNetworkHandling(
                    session.countryApi.getCountryList(authToken),
                    false,
                )
                // Map the country list result together with the partner info
                SingleMap(
                    countryListRequest,
                    FunctionAdapter(
                        CountryListHandler(
                            state,
                            partnerInfo,
                            10,
                        ),
                        7,
                    ),
                )
            }
            else -> {
                // Maps countries and PartnerInfo to an item
                val initiationData = arg as Pair<*, *>
                // Field first must hold the partner info and second the country list, otherwise these casts
                // throw.
                val partnerInfo = initiationData.first as PartnerInfoDTO
                // The list cast is unchecked; elements are only cast to CountryDTO when the
                // country mapping reads their code.
                val countries = initiationData.second as List<CountryDTO>
                // Send network request finished action
                (state.loggingUseCase as GallazaInternalLoggingHandlerUseCase)
                    .logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.tag, "finished - initiaLoadingData")
                // A null nfc_required is treated as false when building the document items from an
                // empty starting list.
                val documentItems =
                    SurveyListBuilder
                        .build(
                            emptyList(),
                            partnerInfo.nfc_required ?: false,
                            false,
                        )
                // Map countries to item from enum
                val countryItems =
                    countries.map { country ->
                        val countryEnum =
                            CountryEnum.values().firstOrNull { it.countryCodeA2 == country.code }
                        // Fallback flag drawable when the country or its flag resource is unknown
                        var flagResId = 2131231039
                        // Known countries are matched by exact equality of the two-letter code,
                        // and the first matching enum constant wins; every country, known or not,
                        // yields one item in input order.
                        if (countryEnum != null) {
                            val countryName = countryEnum.countryName
                            val countryCodeA2 = countryEnum.countryCodeA2
                            val countryCodeA3 = countryEnum.countryCodeA3
                            // Lowercasing with Locale.ROOT keeps the drawable name independent of
                            // the device locale; for example code "LT" gives the suffix "lt".
                            val flagName = "gallaza_ic_documents_issuing_country_selection_flag_v2_" +
                                countryCodeA2.lowercase(Locale.ROOT)
                            // If the application or its resources are missing, no lookup happens
                            // and the fallback flag id stays in place.
                            val application = state.application as Application?
                            if (application != null) {
                                val resources = application.resources
                                if (resources != null) {
                                    // getIdentifier returns 0 when no drawable of that name
                                    // exists, and then the fallback flag id is kept.
                                    val foundResId = resources.getIdentifier(flagName, "drawable", application.packageName)
                                    if (foundResId != 0) {
                                        flagResId = foundResId
                                    }
                                }
                            }
                            DocumentStepItem(countryName, countryCodeA2, countryCodeA3, flagResId)
                        } else {
                            (state.loggingUseCase as GallazaInternalLoggingHandlerUseCase)
                                .logEvent(GallazaLoggingTypeEnum.ERROREVENT.tag, "newCountry " + country.code)
                            // An unknown code is logged as an error event and still produces a
                            // placeholder item with empty names and the fallback flag, so no
                            // country is dropped.
                            DocumentStepItem("", "", "", 2131231039)
                        }
                    }
                // Most flags default to false when null, but showDocumentSelection,
                // isSdkWhiteLabeled, isSdkFullCustomization and logSentry default to true, and the
                // third argument is always false. The face and eyes flags are true only when the
                // detection type list contains those exact strings. A null environment becomes
                // PRODUCTION, while an unrecognised environment string makes valueOf throw an
                // IllegalArgumentException that this method does not catch. The rotation flag is
                // true only for a non-empty rotation order, and that order is copied into a new
                // list before it is changed.
                val acc =
                    PartnerInfo(
                        partnerInfo.canUpload ?: false,
                        partnerInfo.zoomLiveliness ?: false,
                        false,
                        partnerInfo.recordIdentification ?: false,
                        partnerInfo.showDocumentSelection ?: true,
                        partnerInfo.personalisation
                            ?: Personalisation(
                                false,
                                true,
                                "support@vendor.example",
                                false,
                                null,
                            ),
                        partnerInfo.reviewSuccessful ?: false,
                        partnerInfo.reviewFailed ?: false,
                        partnerInfo.showInstruction ?: false,
                        partnerInfo.skipCountrySelection ?: false,
                        partnerInfo.skipDocumentOnboarding ?: false,
                        partnerInfo.skipDocumentSelection ?: false,
                        partnerInfo.nfc_required ?: false,
                        partnerInfo.checkUrjanet ?: false,
                        partnerInfo.waitForStepUpload ?: false,
                        partnerInfo.detectionTypes?.contains("FACE") ?: false,
                        partnerInfo.detectionTypes?.contains("EYES") ?: false,
                        partnerInfo.isSdkWhiteLabeled ?: true,
                        partnerInfo.isSdkFullCustomization ?: true,
                        partnerInfo.locate,
                        partnerInfo.autoCapture ?: false,
                        partnerInfo.scanRef ?: "",
                        partnerInfo.questionnaireRequired ?: false,
                        EnvironmentEnum.valueOf(
                            partnerInfo.environment ?: "PRODUCTION"
                        ),
                        partnerInfo.documentRotationOrder
                            ?.isEmpty()
                            ?.not()
                            ?: false,
                        (partnerInfo.documentRotationOrder?.let { ArrayList(it) } ?: ArrayList())
                            .apply {
                                // CAPTURE goes at the end only when an order exists, so [A, B]
                                // becomes [A, B, CAPTURE] while a null or empty order stays empty;
                                // the copy leaves the DTO's own list unchanged.
                                if (isNotEmpty()) {
                                    add(
                                        JalnoTixDetectionModelEnum.CAPTURE,
                                    )
                                }
                            },
                        partnerInfo.logSentry ?: true,
                        partnerInfo.nfc_optional ?: false,
                        partnerInfo.checkExternalCapture ?: false,
                        partnerInfo.canUseMobileApp ?: false,
                    )
                // The document items, mapped partner info and country items are returned together
                // as the single result of the loading stage.
                AuthenticationResultData(
                    documentItems,
                    acc,
                    countryItems,
                )
            }
        }
}
