/*
 * Holds a crop region as start and end coordinates plus a width and height, and compares areas by
 * value over those six floats. copy derives a changed area from an existing one under a bit mask
 * and always keeps the source's end point. The mutable offset field stands apart: it is not a
 * constructor argument, and equals, hashCode, toString and copy all leave it out.
 */
package camera.cropping;


public final class CroppingArea {
    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;
    public final float width;
    public final float height;

    public CroppingArea(float startX, float startY, float endX, float endY, float width, float height) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.width = width;
        this.height = height;
    }

    /**
     * An empty area with all six values at zero; offset also starts at zero.
     */
    public CroppingArea() {
        this(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
    }

    // Copies the area; a set mask bit keeps the original value, otherwise startX becomes 0 and the
    // other values come from the arguments. endX and endY are always kept.
    public static CroppingArea copy(
            CroppingArea croppingArea,
            float startY,
            float width,
            float height,
            int mask) {
        float newStartX;
        float newStartY;
        // Example: mask 49 (1 + 16 + 32) keeps startX, width and height from croppingArea and
        // takes startY from the argument. Mask 0 gives startX 0 and uses all three arguments.
        if ((mask & 1) != 0) {
            newStartX = croppingArea.startX;
        } else {
            newStartX = 0.0f;
        }
        if ((mask & 2) != 0) {
            newStartY = croppingArea.startY;
        } else {
            newStartY = startY;
        }
        float newEndX = croppingArea.endX;
        float newEndY = croppingArea.endY;
        float newWidth;
        // Bits 4 and 8 are never read, since endX and endY have no argument that could replace
        // them.
        if ((mask & 16) != 0) {
            newWidth = croppingArea.width;
        } else {
            newWidth = width;
        }
        float newHeight;
        if ((mask & 32) != 0) {
            newHeight = croppingArea.height;
        } else {
            newHeight = height;
        }
        // The returned area's offset is 0, whatever the source's offset was.
        return new CroppingArea(newStartX, newStartY, newEndX, newEndY, newWidth, newHeight);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CroppingArea)) {
            return false;
        }
        CroppingArea other = (CroppingArea) o;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
        // equals consistent with Float.hashCode.
        if (Float.compare(this.startX, other.startX) != 0) {
            return false;
        }
        if (Float.compare(this.startY, other.startY) != 0) {
            return false;
        }
        if (Float.compare(this.endX, other.endX) != 0) {
            return false;
        }
        if (Float.compare(this.endY, other.endY) != 0) {
            return false;
        }
        if (Float.compare(this.width, other.width) != 0) {
            return false;
        }
        if (Float.compare(this.height, other.height) != 0) {
            return false;
        }
        return true;
    }

    // One step of the data-class hash: (acc + hash(value)) * multiplier.
    private static int hashStep(int acc, float value, int multiplier) {
        return (acc + Float.hashCode(value)) * multiplier;
    }

    @Override
    public final int hashCode() {
        // Chains the six fields in declaration order, startX first and height last, multiplying by
        // 31 between steps; int overflow simply wraps.
        return Float.hashCode(this.height) + hashStep(
                hashStep(
                        hashStep(
                                hashStep(
                                        Float.hashCode(this.startX) * 31,
                                        this.startY,
                                        31),
                                this.endX,
                                31),
                        this.endY,
                        31),
                this.width,
                31);
    }

    @Override
    public final String toString() {
        return "CroppingArea(startX=" + this.startX + ", startY=" + this.startY + ", endX=" + this.endX + ", endY=" + this.endY + ", width=" + this.width + ", height=" + this.height + ")";
    }

    /** How far the overlay sits below the preview's top; the area's height is measured from it. */
    public float offset;
}
