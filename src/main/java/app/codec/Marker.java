/*
 * Annotation type with no members; the encoders pass its class object to EncoderRegistry.mapOf.
 */
package app.codec;

public @interface Marker {

}
