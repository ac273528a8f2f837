package steps

import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.DocumentTypeEnum
import documentkind.StandardDocument
import model.FlowDocument

/** A standard document type with the label the selection screen shows for it. */
class DocumentTypeItem(val type: DocumentTypeEnum, val label: Any?) : FlowDocument(type, StandardDocument)
