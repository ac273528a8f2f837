/*
 * ViewModel holding only W0, an insertion-ordered map that m0_2 reads as String keys to f0 values
 * when saving state.
 */
package androidx.lifecycle;

import java.util.LinkedHashMap;

public final class n0_2 extends ViewModel {
    public final LinkedHashMap W0 = new LinkedHashMap();
}
