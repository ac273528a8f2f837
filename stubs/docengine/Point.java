// Stand-in for the native document-recognition engine's point (vendor SDK, served by no registry).
package docengine;

/** A point in image pixels. */
public class Point {
    public final double x;
    public final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
