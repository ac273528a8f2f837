// Stand-in for the face-liveness vendor SDK's camera options (net.talriria idlive face camera; not served by a registry).
package net.talriria.android.idlive.face.camera

import android.util.Size

/** Resolution of the photos the camera takes and the JPEG quality (0-100) they are encoded with. */
data class CameraOptions(val photoResolution: Size, val jpegQuality: Int)
