/*
 * Three-valued setting; the encoders pass DEFAULT to every MarkerImpl they build.
 */
package app.codec;

public enum Visibility {
    DEFAULT,
    SIGNED,
    FIXED;
}
