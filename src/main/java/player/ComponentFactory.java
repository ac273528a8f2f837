package player;

/**
 * Something that can hand out the group of items it currently serves.
 */
public interface ComponentFactory {
    ItemGroup getCurrentGroup();
}
