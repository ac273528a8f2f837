/*
 * Base for block nodes: only another block may become the parent, and any other parent throws
 * IllegalArgumentException; getParent returns that parent typed as a block.
 */
package markdown;

public abstract class BlockNode extends Node {
    @Override
    public final Node getParent() {
        return (BlockNode) this.parent;
    }

    @Override
    public final void setParent(Node node) {
        if (node instanceof BlockNode) {
            this.parent = node;
            return;
        }
        throw new IllegalArgumentException("Parent of block must also be block (can not be inline)");
    }
}
