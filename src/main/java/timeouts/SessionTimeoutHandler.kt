package timeouts

import androidx.appcompat.app.AppCompatActivity
import app.gallaza.ui.GallazaViewModel

/** The main activity's observer of the session timeout: the activity and its view model. */
class SessionTimeoutHandler(val owner: AppCompatActivity, val viewModel: GallazaViewModel)
