/*
 * Non-block node holding a literal string; accept casts the visitor to DialogState and calls
 * visit.
 */
package markdown;

import app.bridge.DialogState;

import org.commonmark.node.Visitor;

public final class Code extends Node {
    public String literal;

    @Override
    public final void accept(Visitor visitor) {
        ((DialogState) visitor).visit(this);
    }
}
