/*
 * Names each capture or verification step. For every entry, jsonName equals the constant's own
 * name.
 */
package com.gallaza.gallazaSdk.idenfycore.models.documentTypeData

enum class Step(val jsonName: String) {
    FRONT("FRONT"),
    BACK("BACK"),
    FACE("FACE"),
    LIVENESS("LIVENESS"),
    PASSPORT_COVER("PASSPORT_COVER"),
    UTILITY_BILL("UTILITY_BILL"),
    SECOND_UTILITY_BILL("SECOND_UTILITY_BILL"),
    NFC("NFC"),
    URJANET("URJANET");
}
