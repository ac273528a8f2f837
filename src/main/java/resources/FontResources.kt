package resources

/** The partner's fonts by name (font ids). */
class FontResources {
    val fonts: MutableMap<String, Int> = LinkedHashMap()
}
