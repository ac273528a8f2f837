package app.flow;

import kotlin.jvm.functions.Function1;

/**
 * No preset entry. The navigators compare the first entry with it (then the user picks), and
 * test a list with it: a list that holds it has no preset, so the user picks (country selection).
 */
public final class ListMatchPredicate extends ProviderResult implements Function1<Object, Boolean> {
    public static final ListMatchPredicate INSTANCE = new ListMatchPredicate();
    public static final ListMatchPredicate PROVIDER_MATCH = INSTANCE;

    private ListMatchPredicate() {
    }

    @Override
    public Boolean invoke(Object item) {
        return item == INSTANCE;
    }
}
