// Stand-in for Coil 2 (io.coil-kt:coil-base; served on Maven Central, not yet taken in): coil.decode.ResourceMetadata (an image read from an Android resource, with its density).
package app.image.decode;

import app.helpers.SourceMetadata;

public final class ComponentFactory extends SourceMetadata {
    public final String packageName;
    public final int resId;
    public final int density;

    public ComponentFactory(String packageName, int resId, int density) {
        this.packageName = packageName;
        this.resId = resId;
        this.density = density;
    }
}
