/*
 * A tree node linked both ways: each node knows its parent, its first and last child and its
 * siblings. appendChild first detaches the node with unlink, then sets its parent through
 * setParent, which subclasses may override, and then links it after the current last child. unlink
 * repairs the neighbours, or the parent's first and last pointers, before clearing its own links,
 * and the node's children stay attached. toString prints the simple class name with describe's
 * text in braces.
 */
package markdown;

import org.commonmark.node.Visitor;

public abstract class Node {
    public Node parent = null;
    public Node firstChild = null;
    public Node lastChild = null;
    public Node previous = null;
    public Node next = null;

    public abstract void accept(Visitor visitor);

    public final void appendChild(Node node) {
        node.unlink();

        // setParent runs before any linking, so a rejected parent throws after unlink but before
        // this node's child list changes.
        node.setParent(this);

        Node lastChild = this.lastChild;
        if (lastChild != null) {
            lastChild.next = node;
            node.previous = lastChild;
            this.lastChild = node;
        } else {
            this.firstChild = node;
            this.lastChild = node;
        }
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node node) {
        this.parent = node;
    }

    public String describe() {
        return "";
    }

    public final void unlink() {
        Node node = this.previous;
        if (node != null) {
            node.next = this.next;
        } else {
            Node node2 = this.parent;
            if (node2 != null) {
                node2.firstChild = this.next;
            }
        }
        Node node3 = this.next;
        if (node3 != null) {
            node3.previous = node;
        } else {
            Node node4 = this.parent;
            if (node4 != null) {
                node4.lastChild = node;
            }
        }
        this.parent = null;
        this.next = null;
        this.previous = null;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "{" + describe() + '}';
    }
}
