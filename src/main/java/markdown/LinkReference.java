/*
 * Non-block node with label, destination and title fields but no describe override, so toString
 * shows LinkReference{}.
 */
package markdown;

import app.bridge.DialogState;

import org.commonmark.node.Visitor;

public final class LinkReference extends Node {
    public String label;
    public String destination;
    public String title;

    @Override
    public final void accept(Visitor visitor) {
        ((DialogState) visitor).visit(this);
    }
}
