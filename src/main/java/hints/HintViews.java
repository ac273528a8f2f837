package hints;

/** The hint views around the document camera's frame: above, in the middle and below it. */
public final class HintViews {
    public final Object topView;
    public final Object middleView;
    public final Object bottomView;

    public HintViews(Object topView, Object middleView, Object bottomView) {
        this.topView = topView;
        this.middleView = middleView;
        this.bottomView = bottomView;
    }
}
