/*
 * Non-block node whose literal is set by its constructor; describe feeds toString, giving for
 * example HtmlInline{literal=<b>}, and accept dispatches via DialogState.
 */
package markdown;

import app.bridge.DialogState;

import org.commonmark.node.Visitor;

public final class HtmlInline extends Node {
    public String literal;

    public HtmlInline(String literal) {
        this.literal = literal;
    }

    @Override
    public final void accept(Visitor visitor) {
        ((DialogState) visitor).visit(this);
    }

    @Override
    public final String describe() {
        return "literal=" + this.literal;
    }
}
