/*
 * Turns a list of document type records into display items, or logs that the document list request
 * has finished, depending on which case index the instance was built with. Both cases read shared
 * values from the DocumentListState passed in: the mapping case needs its context to resolve
 * labels, and the logging case uses its optional logging use case. In the mapping case each
 * record's additional steps are copied into an ordered map, its type name is matched to a known
 * enum constant, and any record whose mapping throws becomes an OTHER item that keeps the raw type
 * name.
 */
package app.document.flow

import android.content.Context

import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.DocumentTypeDTO
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.DocumentTypeEnum
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.Step
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase

import documentlist.DocumentListState

import labels.UnknownDocumentType

import mappers.DocumentLabelMapper
import mappers.SettingsMapper

import models.AdditionalStepItem
import models.DocumentListItem
import models.DocumentTypeItem

import kotlin.jvm.internal.Lambda

/** Maps document type responses and logs the finished document list request. */
class DocumentListMapper(
    val state: DocumentListState,
    val caseIndex: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * The case index picks the branch, and arg is cast to whatever that branch expects, so passing
     * the wrong kind of value throws a ClassCastException instead of being ignored.
     */
    override fun invoke(arg: Any?): Any? =
        when (caseIndex) {
            0 -> {
                // The cast is unchecked; a list holding other element types only fails when an
                // element is read in the loop.
                val documentTypeDtos = arg as List<DocumentTypeDTO>
                // The state's context must be non-null here, otherwise the cast throws before any
                // item is mapped.
                val context = state.context as Context
                val mapped = ArrayList<DocumentListItem>()
                // Each input record yields exactly one output item, in input order, whether or not
                // its type is known; an empty input list gives an empty result.
                for (previousItemDto in documentTypeDtos) {
                    // Mapped additional step data by label
                    val additionalSteps = previousItemDto.additionalSteps
                    // A LinkedHashMap keeps the additional steps in the order the record's map
                    // iterates them, so later lookups by label and any listing stay stable.
                    val mappedAdditionalSteps = LinkedHashMap<String, AdditionalStepItem>()
                    // A null additional step map becomes an empty map, so items never carry null
                    // for it.
                    if (additionalSteps != null) {
                        for (entry in additionalSteps.entries) {
                            // Map additionalStep text and settings
                            val additionalStepDto = entry.value
                            val mappedAdditionalStep =
                                AdditionalStepItem(
                                    additionalStepDto.texts ?: emptyMap(),
                                    SettingsMapper.map(additionalStepDto.settings),
                                )
                            // Null texts on a step are stored as an empty map rather than null.
                            mappedAdditionalSteps.put(entry.key, mappedAdditionalStep)
                        }
                    }
                    // valueOf matches the exact, case-sensitive constant name and throws for
                    // anything else, for example "passport" or a type the enum lacks. The catch
                    // also takes any other exception from label lookup or item construction, and
                    // all of them lead to the OTHER item.
                    try {
                        // Map documentTypeDTO to DocumentListItem
                        val documentType =
                            DocumentTypeEnum
                                .valueOf(previousItemDto.type)
                        // When the record gives no steps, the default order is front, back, face;
                        // an empty steps list is kept as it is, not replaced.
                        mapped.add(
                            DocumentListItem(
                                DocumentTypeItem(
                                    documentType,
                                    DocumentLabelMapper.getLabel(
                                        documentType,
                                        context,
                                    ),
                                ),
                                previousItemDto.steps
                                    ?: listOf(
                                        Step.FRONT.jsonName,
                                        Step.BACK.jsonName,
                                        Step.FACE.jsonName,
                                    ),
                                mappedAdditionalSteps,
                                previousItemDto.nfcSupported,
                            ),
                        )
                    } catch (e: Exception) {
                        // Use other documentType if unknown type
                        mapped.add(
                            DocumentListItem(
                                DocumentTypeItem(
                                    DocumentTypeEnum.OTHER,
                                    UnknownDocumentType(previousItemDto.type),
                                ),
                                previousItemDto.steps
                                    ?: listOf(
                                        Step.FRONT.jsonName,
                                        Step.BACK.jsonName,
                                        Step.FACE.jsonName,
                                    ),
                                mappedAdditionalSteps,
                                false,
                            ),
                        )
                    }
                }
                // Unknown types have already been folded in as OTHER items with NFC support set to
                // false, so the list is the same length as the input.
                mapped
            }
            else -> {
                // Send network request finished action
                val it = state.loggingUseCase as GallazaInternalLoggingHandlerUseCase?
                if (it != null) {
                    // Logging happens only when a logging use case is present; either way the
                    // branch yields Unit.
                    it.logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.tag, "finished - document/list-v3")
                }
                Unit
            }
        }
}
