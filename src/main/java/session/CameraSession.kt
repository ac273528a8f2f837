package session

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel

/**
 * The activity's camera session (ComponentFactory 16): the activity, its view model and the
 * identification session the camera screens run in (the activity's getCameraHandler()).
 */
class CameraSession(
    @JvmField val activity: AppCompatActivity,
    @JvmField val viewModel: ViewModel,
    @JvmField val session: Any?
)
