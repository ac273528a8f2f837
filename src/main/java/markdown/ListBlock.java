/*
 * Shared base for list blocks that adds only the tight flag.
 */
package markdown;

public abstract class ListBlock extends BlockNode {
    public boolean tight;
}
