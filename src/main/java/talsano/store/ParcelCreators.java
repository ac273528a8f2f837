/*
 * Holds one shared StoreCreator as the static CREATOR field.
 */
package talsano.store;

public abstract class ParcelCreators {
    public static final StoreCreator CREATOR = new StoreCreator();
}
