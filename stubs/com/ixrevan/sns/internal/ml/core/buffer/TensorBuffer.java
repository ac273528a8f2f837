// Stand-in for the second identity SDK's tensor buffer (com.ixrevan.sns ML core, not served): a model's input or
// output values with their shape.
package com.ixrevan.sns.internal.ml.core.buffer;

public final class TensorBuffer {
    public final float[] data;
    public final int[] shape;

    public TensorBuffer(float[] data, int[] shape) {
        this.data = data;
        this.shape = shape;
    }
}
