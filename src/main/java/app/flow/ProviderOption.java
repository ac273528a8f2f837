package app.flow;

/** A preset entry: the partner has fixed the value (for example the issuing country). */
public final class ProviderOption extends ProviderResult {
    public final Object value;

    public ProviderOption(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ProviderOption && java.util.Objects.equals(((ProviderOption) other).value, value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }
}
