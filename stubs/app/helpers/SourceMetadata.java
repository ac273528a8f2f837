// Stand-in for Coil 2 (io.coil-kt:coil-base; served on Maven Central, not yet taken in): coil.decode.ImageSource.Metadata.
package app.helpers;

public abstract class SourceMetadata {
}
