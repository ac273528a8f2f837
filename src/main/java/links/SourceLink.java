package links;

/** A step's link to the source it was made from. */
public final class SourceLink {
    public final Object target;

    public SourceLink(Object target) {
        this.target = target;
    }
}
