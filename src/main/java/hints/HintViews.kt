package hints

/** The hint views around the document camera's frame: above, in the middle and below it. */
class HintViews(
    @JvmField val topView: Any?,
    @JvmField val middleView: Any?,
    @JvmField val bottomView: Any?
)
