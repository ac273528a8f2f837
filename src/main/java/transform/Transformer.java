package transform;

import kotlin.jvm.functions.Function1;

/**
 * A value transformation selected by kind (ComponentFactory 4 builds kind 7 for the capture view
 * model, which maps captured frames before they are processed). Kind 7 passes the frame on as it
 * is; so does every other kind, none of which the code defines.
 */
public final class Transformer implements Function1<Object, Object> {
    public final int kind;

    public Transformer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return value;
    }
}
