package app.billing;

/** One product of a purchase, known by its product id. */
public final class BillingProduct {
    private final String id;

    public BillingProduct(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
