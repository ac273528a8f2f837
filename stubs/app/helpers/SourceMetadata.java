// Stand-in for Coil 2 (io.coil-kt:coil-base), not served by a registry: coil.decode.ImageSource.Metadata.
package app.helpers;

public abstract class SourceMetadata {
}
