/*
 * Stands in for a Marker annotation instance built at run time. annotationType reports Marker, and
 * equality, hash and text all come only from tag and encoding.
 */
package app.codec;

import java.lang.annotation.Annotation;

/** A Marker property as the encoders' field descriptors carry it: the field's tag and its int encoding. */
public final class MarkerImpl implements Marker {
    public final int tag;
    public final Visibility encoding;

    public MarkerImpl(int tag, Visibility encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Marker.class;
    }

    @Override
    public boolean equals(Object other) {
        // Two instances are equal only when both tags match and both encodings are the same
        // reference. For example, tag 2 with a given encoding never equals tag 3 with that
        // encoding.
        return other instanceof MarkerImpl && ((MarkerImpl) other).tag == tag && ((MarkerImpl) other).encoding == encoding;
    }

    @Override
    public int hashCode() {
        // Each member is XORed with its own fixed constant and the two results are added.
        // Instances that equals accepts therefore always hash alike.
        return (14552422 ^ tag) + (2041407134 ^ encoding.hashCode());
    }

    @Override
    public String toString() {
        return "@app.codec.Marker(tag=" + tag + ", intEncoding=" + encoding + ')';
    }
}
