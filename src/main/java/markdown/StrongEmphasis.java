/*
 * Non-block node with no fields; accept casts the visitor to DialogState and visits.
 */
package markdown;

import app.bridge.DialogState;

import org.commonmark.node.Visitor;

public final class StrongEmphasis extends Node {
    @Override
    public final void accept(Visitor visitor) {
        ((DialogState) visitor).visit(this);
    }
}
