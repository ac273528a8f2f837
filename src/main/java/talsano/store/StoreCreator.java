package talsano.store;

/** The object that ParcelCreators shares through its CREATOR field, made once. */
public final class StoreCreator {
}
