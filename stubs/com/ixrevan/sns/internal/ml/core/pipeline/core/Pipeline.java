// Stand-in for the second identity SDK's ML pipeline step (com.ixrevan.sns ML core, not served): turns an input into
// the next step's input.
package com.ixrevan.sns.internal.ml.core.pipeline.core;

public abstract class Pipeline<I, O> {
    public abstract O convert(I input);
}
