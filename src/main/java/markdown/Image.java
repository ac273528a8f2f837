/*
 * Non-block node whose destination and title are fixed at construction; describe makes toString
 * print, for example, Image{destination=a.png, title=null} when there is no title, and accept
 * dispatches via DialogState.
 */
package markdown;

import app.bridge.DialogState;

import org.commonmark.node.Visitor;

public final class Image extends Node {
    public final String destination;
    public final String title;

    public Image(String destination, String title) {
        this.destination = destination;
        this.title = title;
    }

    @Override
    public final void accept(Visitor visitor) {
        ((DialogState) visitor).visit(this);
    }

    @Override
    public final String describe() {
        return "destination=" + this.destination + ", title=" + this.title;
    }
}
