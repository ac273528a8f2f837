/*
 * Lists the document kinds the SDK can name. @Keep stops code shrinking from removing or renaming
 * the constants, so their names stay as written.
 */
package com.gallaza.gallazaSdk.idenfycore.models.documentTypeData

import androidx.annotation.Keep

@Keep
enum class DocumentTypeEnum {
    ID_CARD,
    PASSPORT,
    OTHER,

    DRIVER_LICENSE,
    RESIDENCE_PERMIT,
    VISA,
    BORDER_CROSSING,
    ASYLUM,
    NATIONAL_PASSPORT,

    PROVISIONAL_DRIVER_LICENSE,
    VOTER_CARD,
    OLD_ID_CARD,
    TRAVEL_CARD,
    PHOTO_CARD,
    MILITARY_CARD,

    PROOF_OF_AGE_CARD,
    DIPLOMATIC_ID,
    PAN_CARD,
    AADHAAR,
    ADDRESS_CARD,
    SOCIAL_SECURITY_CARD,
    WORK_PERMIT;
}
