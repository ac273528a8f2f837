package errorhandling

import androidx.appcompat.app.AppCompatActivity
import app.gallaza.ui.GallazaViewModel

/** The main activity's subscriber of the error stream: the activity and its view model. */
class ErrorStreamHandler(val owner: AppCompatActivity, val viewModel: GallazaViewModel)
