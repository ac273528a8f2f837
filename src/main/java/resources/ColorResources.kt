package resources

/** The partner's colours by name. */
class ColorResources {
    val colors: MutableMap<String, Int> = LinkedHashMap()
}
