/*
 * Like Image, but destination and title are mutable fields; describe reports both for toString,
 * and accept casts the visitor to DialogState.
 */
package markdown;

import app.bridge.DialogState;

import org.commonmark.node.Visitor;

public final class Link extends Node {
    public String destination;
    public String title;

    @Override
    public final void accept(Visitor visitor) {
        ((DialogState) visitor).visit(this);
    }

    @Override
    public final String describe() {
        return "destination=" + this.destination + ", title=" + this.title;
    }
}
