package app.codec;

import java.util.List;

import app.flow.ListMatchPredicate;
import app.flow.ProviderOption;
import app.flow.ProviderResult;

/** List helpers for the navigators. */
public final class ListUtils {
    private ListUtils() {
    }

    /**
     * The list's first entry as a ProviderResult: {@link ListMatchPredicate#INSTANCE} when the list
     * is null or empty, the entry itself when it already is one, otherwise the entry as a preset
     * {@link ProviderOption}.
     */
    public static ProviderResult firstOrEmpty(List list) {
        if (list == null || list.isEmpty()) {
            return ListMatchPredicate.INSTANCE;
        }
        Object first = list.get(0);
        return first instanceof ProviderResult ? (ProviderResult) first : new ProviderOption(first);
    }

    /** Runs the function on every entry of the list, in order. */
    public static void applyToAll(List list, kotlin.jvm.functions.Function1 function) {
        for (Object entry : list) {
            function.invoke(entry);
        }
    }
}
