package app.purchases;

import java.util.List;

/** The products that one purchase flow offers. */
public final class PurchaseParams {
    public final List<?> products;

    public PurchaseParams(List<?> products) {
        this.products = products;
    }
}
