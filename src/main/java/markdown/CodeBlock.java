/*
 * Block node carrying a literal string; accept casts its visitor to DialogState and calls visit on
 * itself.
 */
package markdown;

import app.bridge.DialogState;

import org.commonmark.node.Visitor;

public final class CodeBlock extends BlockNode {
    public String literal;

    @Override
    public final void accept(Visitor visitor) {
        ((DialogState) visitor).visit(this);
    }
}
