/*
 * Turns a document type into the text of its row label. resolve unwraps the input to a
 * DocumentTypeEnum, labelFor maps that enum to a string resource id, and context.getString turns
 * the id into text wrapped in Resolved. Inputs that are neither an enum nor an item fall back to
 * OTHER, null included, so resolve yields a label for any input.
 */
package app.support

import android.content.Context
import com.gallaza.gallazaSdk.R
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.DocumentTypeEnum
import steps.DocumentTypeItem

/** The label a document row shows for its type (the GallazaView_DocumentType_*_Card_Label strings). */
object StepTexts {
    /** A resolved label. */
    class Resolved(@JvmField val text: String)

    /** [type] is a DocumentTypeEnum (or a DocumentTypeItem holding one); anything else gets the "other" label. */
    @JvmStatic
    fun resolve(type: Any?, context: Context): Resolved {
        /**
         * Null matches no branch and lands on OTHER; an item is unwrapped to the enum it holds.
         */
        val documentType = when (type) {
            is DocumentTypeEnum -> type
            is DocumentTypeItem -> type.type
            else -> DocumentTypeEnum.OTHER
        }
        /**
         * The text comes from the given context's resources, so it follows that context's locale.
         */
        return Resolved(context.getString(labelFor(documentType)))
    }

    @JvmStatic
    fun labelFor(type: DocumentTypeEnum): Int = when (type) {
        // Each constant maps to its own label; for example, PASSPORT gives the Passport card
        // label.
        DocumentTypeEnum.ID_CARD -> R.string.GallazaView_DocumentType_Id_Card_Label
        DocumentTypeEnum.PASSPORT -> R.string.GallazaView_DocumentType_Passport_Card_Label
        // OTHER is also the label resolve uses for inputs it cannot map.
        DocumentTypeEnum.OTHER -> R.string.GallazaView_DocumentType_Other_Card_Label
        DocumentTypeEnum.DRIVER_LICENSE -> R.string.GallazaView_DocumentType_DriverLicense_Card_Label
        DocumentTypeEnum.RESIDENCE_PERMIT -> R.string.GallazaView_DocumentType_ResidencePermit_Card_Label
        DocumentTypeEnum.VISA -> R.string.GallazaView_DocumentType_Visa_Card_Label
        DocumentTypeEnum.BORDER_CROSSING -> R.string.GallazaView_DocumentType_BorderCrossing_Card_Label
        DocumentTypeEnum.ASYLUM -> R.string.GallazaView_DocumentType_Asylum_Card_Label
        DocumentTypeEnum.NATIONAL_PASSPORT -> R.string.GallazaView_DocumentType_NationalPassport_Card_Label
        DocumentTypeEnum.PROVISIONAL_DRIVER_LICENSE -> R.string.GallazaView_DocumentType_ProvisionalDriverLicense_Card_Label
        DocumentTypeEnum.VOTER_CARD -> R.string.GallazaView_DocumentType_VoterCard_Card_Label
        DocumentTypeEnum.OLD_ID_CARD -> R.string.GallazaView_DocumentType_OldIdCard_Card_Label
        DocumentTypeEnum.TRAVEL_CARD -> R.string.GallazaView_DocumentType_TravelCard_Card_Label
        DocumentTypeEnum.PHOTO_CARD -> R.string.GallazaView_DocumentType_PhotoCard_Card_Label
        DocumentTypeEnum.MILITARY_CARD -> R.string.GallazaView_DocumentType_MilitaryCard_Card_Label
        DocumentTypeEnum.PROOF_OF_AGE_CARD -> R.string.GallazaView_DocumentType_ProofOfAgeCard_Card_Label
        DocumentTypeEnum.DIPLOMATIC_ID -> R.string.GallazaView_DocumentType_DiplomaticId_Card_Label
        DocumentTypeEnum.PAN_CARD -> R.string.GallazaView_DocumentType_PanCard_Card_Label
        DocumentTypeEnum.AADHAAR -> R.string.GallazaView_DocumentType_Aadhaar_Card_Label
        DocumentTypeEnum.ADDRESS_CARD -> R.string.GallazaView_DocumentType_AddressCard_Card_Label
        DocumentTypeEnum.SOCIAL_SECURITY_CARD -> R.string.GallazaView_DocumentType_SocialSecurityCard_Card_Label
        DocumentTypeEnum.WORK_PERMIT -> R.string.GallazaView_DocumentType_WorkPermit_Card_Label
    }
}
