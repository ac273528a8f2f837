package markdown;

import app.bridge.DialogState;

import org.commonmark.node.Visitor;

/**
 * List block that adds a bulletMarker character; accept casts the visitor to DialogState and calls
 * its visit.
 */
public final class BulletList extends ListBlock {
    public char bulletMarker;

    @Override
    public final void accept(Visitor visitor) {
        ((DialogState) visitor).visit(this);
    }
}
