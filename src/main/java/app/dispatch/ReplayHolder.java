/*
 * Holds one n_2 replay controller in a final field and nothing else.
 */
package app.dispatch;

import A9.n_2;

public final class ReplayHolder {
    public final n_2 replay;

    public ReplayHolder(n_2 replay) {
        this.replay = replay;
    }
}
