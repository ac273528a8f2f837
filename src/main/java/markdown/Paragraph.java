/*
 * Block node with no fields; accept casts the visitor to DialogState and calls visit.
 */
package markdown;

import app.bridge.DialogState;

import org.commonmark.node.Visitor;

public final class Paragraph extends BlockNode {
    @Override
    public final void accept(Visitor visitor) {
        ((DialogState) visitor).visit(this);
    }
}
