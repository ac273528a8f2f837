package listutils

/** List helpers of the barcode scanner. */
object ListOps {
    /** The raw values in a stable (sorted) order, so that the same codes in any order compare equal. */
    @JvmStatic
    fun normalized(values: List<String>): List<String> = values.sorted()
}
