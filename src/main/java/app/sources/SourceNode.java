package app.sources;

/**
 * A named source of values.
 */
public class SourceNode {
    public final String name;

    public SourceNode(String name) {
        this.name = name;
    }
}
