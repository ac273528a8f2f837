package app.survey.points;

/** How a point's screen lays out its fragment: whether its containers clip their children. */
public final class PointOptions {
    public final boolean clipChildrenEnabled;

    public PointOptions(boolean clipChildrenEnabled) {
        this.clipChildrenEnabled = clipChildrenEnabled;
    }
}
