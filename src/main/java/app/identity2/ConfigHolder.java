/*
 * Stores one final tb.d_2 reference passed in at construction.
 */
package app.identity2;

public final class ConfigHolder {
    public final tb.d_2 configSource;

    public ConfigHolder(tb.d_2 configSource) {
        this.configSource = configSource;
    }
}
