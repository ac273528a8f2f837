package signatures

/** Which element of a property an annotation lookup is for: the property itself, its backing field, or its delegate field. */
enum class PropertyKind {
    PROPERTY,
    BACKING_FIELD,
    DELEGATE_FIELD
}
