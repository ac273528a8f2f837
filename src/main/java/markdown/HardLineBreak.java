/*
 * Non-block node with no fields; accept dispatches after casting the visitor to DialogState.
 */
package markdown;

import app.bridge.DialogState;

import org.commonmark.node.Visitor;

public final class HardLineBreak extends Node {
    @Override
    public final void accept(Visitor visitor) {
        ((DialogState) visitor).visit(this);
    }
}
