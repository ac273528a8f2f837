package spacing

/**
 * Sizes of a row of shapes: each item's size, the gap between items and the inset at both ends
 * that centres the row.
 */
data class ShapeSpacing(
    val itemSize: Int,
    val itemSpacing: Int,
    val sideInset: Int,
)
