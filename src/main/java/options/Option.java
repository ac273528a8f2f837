package options;

/** An option of expression.DefaultSettings' settings; DEFAULT leaves the setting at its default. */
public enum Option {
    DEFAULT
}
