/*
 * List block that adds a start number and a delimiter character; accept dispatches after casting
 * the visitor to DialogState.
 */
package markdown;

import app.bridge.DialogState;

import org.commonmark.node.Visitor;

public final class OrderedList extends ListBlock {
    public int start;
    public char delimiter;

    @Override
    public final void accept(Visitor visitor) {
        ((DialogState) visitor).visit(this);
    }
}
