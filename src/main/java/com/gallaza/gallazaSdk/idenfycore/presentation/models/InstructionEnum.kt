package com.gallaza.gallazaSdk.idenfycore.presentation.models

/** Which instructions a capture step shows first: the document's, the face's, or none. */
enum class InstructionEnum {
    DOCUMENT_GENERIC,
    FACE_GENERIC,
    INSTRUCTION_NOT_NEEDED,
}
