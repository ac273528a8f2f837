/*
 * An immutable value for a rectangle given by four int edges (left, top, right and bottom), with
 * field-by-field equality and a hash built from the same four values. The constructor stores the
 * edges as given and does not check that left is at most right or that top is at most bottom.
 */
package camera.cropping;

import com.ixrevan.sentry.h_2;

public final class RectangleCoordinates {
    public final int rectangleLeft;
    public final int rectangleTop;
    public final int rectangleRight;
    public final int rectangleBottom;

    public RectangleCoordinates(int rectangleLeft, int rectangleTop, int rectangleRight, int rectangleBottom) {
        this.rectangleLeft = rectangleLeft;
        this.rectangleTop = rectangleTop;
        this.rectangleRight = rectangleRight;
        this.rectangleBottom = rectangleBottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RectangleCoordinates)) {
            return false;
        }
        RectangleCoordinates rectangleCoordinates = (RectangleCoordinates) obj;
        // Edges are compared in declaration order, and the first mismatch ends the check.
        if (this.rectangleLeft != rectangleCoordinates.rectangleLeft) {
            return false;
        }
        if (this.rectangleTop != rectangleCoordinates.rectangleTop) {
            return false;
        }
        if (this.rectangleRight != rectangleCoordinates.rectangleRight) {
            return false;
        }
        if (this.rectangleBottom != rectangleCoordinates.rectangleBottom) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so edges 1, 2, 3, 4 hash to ((1*31 + 2)*31 +
        // 3)*31 + 4 = 31810.
        return Integer.hashCode(this.rectangleBottom) + (Integer.hashCode(this.rectangleRight) + (Integer.hashCode(this.rectangleTop) + Integer.hashCode(this.rectangleLeft) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return h_2.o(new StringBuilder("RectangleCoordinates(rectangleLeft=").append(this.rectangleLeft).append(", rectangleTop=")
                .append(this.rectangleTop).append(", rectangleRight=").append(this.rectangleRight).append(", rectangleBottom="), this.rectangleBottom, ")");
    }
}
