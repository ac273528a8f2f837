/*
 * Block node with no fields that can act as a block parent; accept dispatches through DialogState.
 */
package markdown;

import app.bridge.DialogState;

import org.commonmark.node.Visitor;

public final class Document extends BlockNode {
    @Override
    public final void accept(Visitor visitor) {
        ((DialogState) visitor).visit(this);
    }
}
