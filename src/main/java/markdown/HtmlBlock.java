/*
 * Block node carrying a literal string; accept casts the visitor to DialogState and calls its
 * visit.
 */
package markdown;

import app.bridge.DialogState;

import org.commonmark.node.Visitor;

public final class HtmlBlock extends BlockNode {
    public String literal;

    @Override
    public final void accept(Visitor visitor) {
        ((DialogState) visitor).visit(this);
    }
}
