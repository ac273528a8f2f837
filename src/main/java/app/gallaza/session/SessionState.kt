package app.gallaza.session

import app.gallaza.ui.GallazaViewModel

/**
 * The screens' handle on the running session: the one view model and the activity's capture
 * navigator, as the activity's uiStateLazy builds it (ComponentFactory case 6).
 */
open class SessionState(@JvmField val viewModel: GallazaViewModel, @JvmField val navigator: Any?)
