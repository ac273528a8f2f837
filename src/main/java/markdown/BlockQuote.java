/*
 * Block node with no fields; accept casts the visitor to DialogState, so any other Visitor throws
 * ClassCastException.
 */
package markdown;

import app.bridge.DialogState;

import org.commonmark.node.Visitor;

public final class BlockQuote extends BlockNode {
    @Override
    public final void accept(Visitor visitor) {
        ((DialogState) visitor).visit(this);
    }
}
