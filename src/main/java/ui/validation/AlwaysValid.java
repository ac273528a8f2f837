/*
 * A one-argument Function1 that returns true for every argument of its expected type. kind picks
 * that type: Boolean for MODE_BOOLEAN and String for the other two modes.
 */
package ui.validation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class AlwaysValid extends Lambda implements Function1 {

    public static final AlwaysValid MODE_BOOLEAN = new AlwaysValid(1, 0);
    public static final AlwaysValid MODE_STRING = new AlwaysValid(1, 1);

    public static final AlwaysValid MODE_DEFAULT = new AlwaysValid(1, 2);

    public final int kind;

    public AlwaysValid(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        // Every mode accepts its input; the casts only check the argument type.
        switch (this.kind) {
            // A null argument throws NullPointerException here, while null passes the String casts
            // below; an argument of the wrong type throws ClassCastException.
            case 0:
                ((Boolean) o).getClass();
                return true;
            case 1:
                String str = (String) o;
                break;
            default:
                String str2 = (String) o;
                break;
        }
        return true;
    }
}
