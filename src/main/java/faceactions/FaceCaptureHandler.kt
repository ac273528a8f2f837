package faceactions

import androidx.appcompat.app.AppCompatActivity
import app.gallaza.ui.GallazaViewModel

/** The main activity's observer of the face capture: the activity and its view model. */
class FaceCaptureHandler(val owner: AppCompatActivity, val viewModel: GallazaViewModel)
