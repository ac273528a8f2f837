/*
 * Block node holding an int level; accept casts the visitor to DialogState and calls visit.
 */
package markdown;

import app.bridge.DialogState;

import org.commonmark.node.Visitor;

public final class Heading extends BlockNode {
    public int level;

    @Override
    public final void accept(Visitor visitor) {
        ((DialogState) visitor).visit(this);
    }
}
