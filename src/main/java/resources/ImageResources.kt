package resources

/** The partner's images by name (drawable ids). */
class ImageResources {
    val images: MutableMap<String, Int> = LinkedHashMap()
}
