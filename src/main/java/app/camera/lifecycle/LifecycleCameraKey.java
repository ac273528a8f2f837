/*
 * Builds the composite key under which the registry stores each camera binding: one lifecycle
 * owner plus one camera identifier. Both parts are required at construction, and equality, hashing
 * and the text form all use both, so one owner can hold several cameras under distinct keys.
 */
package app.camera.lifecycle;

import androidx.camera.core.CameraIdentifier;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleCameraKey extends CameraKey {
    public final LifecycleOwner lifecycleOwner;
    public final CameraIdentifier cameraId;

    /**
     * Checks the owner before the camera id, so when both are null the exception names
     * lifecycleOwner.
     */
    public LifecycleCameraKey(LifecycleOwner lifecycleOwner,
                                CameraIdentifier cameraId) {
        if (lifecycleOwner == null) {
            throw new NullPointerException("Null lifecycleOwner");
        } else {
            this.lifecycleOwner = lifecycleOwner;
            if (cameraId == null) {
                throw new NullPointerException("Null cameraId");
            } else {
                this.cameraId = cameraId;
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (o == this) {
            return true;
        } else {
            if (o instanceof CameraKey) {
                CameraKey other = (CameraKey) o;
                // Two keys are equal only when both the owner and the camera id compare equal with
                // their own equals methods.
                if (this.lifecycleOwner.equals(((LifecycleCameraKey) other).lifecycleOwner)
                        && this.cameraId.equals(((LifecycleCameraKey) other).cameraId)) {
                    return result;
                }
            }

            result = false;
            return result;
        }
    }

    @Override
    public int hashCode() {
        int ownerHash = this.lifecycleOwner.hashCode();
        // The owner hash is mixed with the constant before the camera id hash is XORed in; int
        // overflow in the multiplication wraps silently in Java.
        return (ownerHash ^ 1000003) * 1000003 ^ this.cameraId.hashCode();
    }

    @Override
    public String toString() {
        return "Key{lifecycleOwner=" + this.lifecycleOwner + ", cameraId=" + this.cameraId + "}";
    }
}
