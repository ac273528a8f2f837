/*
 * Camera-session result for a produced PDF, identified by its Uri alone; equals, hashCode and
 * toString all read that one mutable field.
 */
package app.camera.results;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class CameraSessionPdfResult extends CameraSessionResult {
    public Uri uri;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraSessionPdfResult)) {
            return false;
        }
        if (Intrinsics.areEqual(this.uri, ((CameraSessionPdfResult) obj).uri)) {
            return true;
        }
        return false;
    }

    /**
     * uri must be non-null here or this throws.
     */
    public final int hashCode() {
        return this.uri.hashCode();
    }

    public final String toString() {
        return "CameraSessionPdfResult(uri=" + this.uri + ')';
    }
}
