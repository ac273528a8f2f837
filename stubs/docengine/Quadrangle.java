// Stand-in for the native document-recognition engine's quadrangle (vendor SDK, served by no registry).
package docengine;

/** Four corners, in the order top-left, top-right, bottom-right, bottom-left. */
public class Quadrangle {
    private final Point[] points;

    public Quadrangle(Point p0, Point p1, Point p2, Point p3) {
        this.points = new Point[] {p0, p1, p2, p3};
    }

    public Point GetPoint(int index) {
        return points[index];
    }
}
