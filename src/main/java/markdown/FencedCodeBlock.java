/*
 * Block node storing a fence character, fence length, indent, info string and literal; accept
 * casts the visitor to DialogState and visits itself.
 */
package markdown;

import app.bridge.DialogState;

import org.commonmark.node.Visitor;

public final class FencedCodeBlock extends BlockNode {
    public char fenceChar;
    public int fenceLength;
    public int indent;
    public String info;
    public String literal;

    @Override
    public final void accept(Visitor visitor) {
        ((DialogState) visitor).visit(this);
    }
}
